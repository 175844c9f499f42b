package com.lanrino.fast.util;

import com.jarxi.util.JSnowFlake;

import org.apache.commons.lang3.RandomUtils;

public class IdUtils {
    /**
     * Worker id drawn once at class load, from 0 to 1022; the upper bound is exclusive.
     */
    private static JSnowFlake jsnowFlake = new JSnowFlake(RandomUtils.nextLong(0, 1023));

    public static synchronized String createId() {
        return String.valueOf(jsnowFlake.nextId());
    }
}
