/*
 * Calls each static helper of the library once from main and prints what comes back: three
 * generated ids, a JSON round trip of a small Point, a parsed list, deep copies of one object and
 * of a set, and two log lines.
 */
package com.lanrino.fast.util;

import java.util.List;
import java.util.Set;

/**
 * Uses each class of the library as a caller would and prints what it gets.
 */
public class Example {

    static class Point {
        int x;
        int y;
        Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    public static void main(String[] args) {
        for (int i = 0; i < 3; i++) {
            System.out.println("id: " + IdUtils.createId());
        }

        String json = SerializerUtils.toJson(new Point(1, 2));
        Point point = SerializerUtils.fromJson(json, Point.class);
        System.out.println("toJson: " + json + ", fromJson: x=" + point.x + " y=" + point.y);

        List<Point> points = SerializerUtils.fromJsonToList("[{\"x\":3,\"y\":4},{\"x\":5}]", Point.class);
        System.out.println("fromJsonToList: " + points.size() + " points, first x=" + points.get(0).x);

        Point copy = SerializerUtils.deepClone(point, Point.class);
        // copy == point prints false when deepClone builds a new object instead of returning its
        // argument.
        System.out.println("deepClone object: " + SerializerUtils.toJson(copy) + ", same object: " + (copy == point));
        // A Set goes in but a List comes out.
        List<Point> copies = SerializerUtils.deepClone(Set.of(point), Point.class);
        System.out.println("deepClone collection: " + SerializerUtils.toJson(copies));

        LogUtils.info("logged under " + Example.class.getName());
        // The throwable overload also prints the exception and its stack trace after the message.
        LogUtils.warn("logged with its cause", new IllegalStateException("example"));
    }
}
