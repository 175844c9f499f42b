/*
 * Fixes how SerializerUtils behaves, using Item with a nested child and a transient field. toJson
 * leaves out transient and null fields and returns null for null. The two readers return null for
 * null or empty text. deepClone gives new objects down through nested children, and a collection
 * comes back as a list in the source's iteration order.
 */
package com.lanrino.fast.util;

import org.junit.jupiter.api.Test;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

class SerializerUtilsTest {

    /**
     * The constructor always sets cache to 7, so a copy holding 0 shows the value was neither
     * carried over nor set by this constructor.
     */
    static class Item {
        String name;
        int count;
        transient int cache;
        Item child;

        Item(String name, int count, Item child) {
            this.name = name;
            this.count = count;
            this.child = child;
            this.cache = 7;
        }
    }

    @Test
    void toJsonWritesTheObjectAndNullStaysNull() {
        // The expected text puts name before count and has no cache, which is transient, and no
        // child, which is null.
        assertEquals("{\"name\":\"a\",\"count\":1}", SerializerUtils.toJson(new Item("a", 1, null)));
        assertNull(SerializerUtils.toJson(null));
    }

    @Test
    void fromJsonReadsTheObjectAndEmptyInputGivesNull() {
        Item item = SerializerUtils.fromJson("{\"name\":\"a\",\"count\":1,\"child\":{\"name\":\"b\"}}", Item.class);
        assertEquals("a", item.name);
        assertEquals(1, item.count);
        assertEquals("b", item.child.name);
        assertNull(SerializerUtils.fromJson(null, Item.class));
        assertNull(SerializerUtils.fromJson("", Item.class));
    }

    @Test
    void fromJsonToListReadsElementsOfTheTypeAndEmptyInputGivesNull() {
        // The first element has no count, so only the second element's fields are checked.
        List<Item> items = SerializerUtils.fromJsonToList("[{\"name\":\"a\"},{\"name\":\"b\",\"count\":2}]", Item.class);
        assertEquals(2, items.size());
        Item second = items.get(1);
        assertEquals("b", second.name);
        assertEquals(2, second.count);
        assertNull(SerializerUtils.fromJsonToList(null, Item.class));
        assertNull(SerializerUtils.fromJsonToList("", Item.class));
    }

    @Test
    void deepCloneOfAnObjectCopiesNestedObjectsAndResetsTransientFields() {
        Item source = new Item("a", 1, new Item("b", 2, null));
        Item copy = SerializerUtils.deepClone(source, Item.class);
        assertNotSame(source, copy);
        assertNotSame(source.child, copy.child);
        assertEquals("a", copy.name);
        assertEquals(1, copy.count);
        assertEquals("b", copy.child.name);
        assertEquals(0, copy.cache);
        // The cast picks the single-object overload, because a bare null would match both
        // deepClone signatures and fail to compile.
        assertNull(SerializerUtils.deepClone((Item) null, Item.class));
    }

    @Test
    void deepCloneOfACollectionGivesAListOfSeparateCopies() {
        Item a = new Item("a", 1, null);
        // LinkedHashSet keeps insertion order, so positions 0 and 1 of the copy are expected to be
        // a and b.
        Set<Item> source = new LinkedHashSet<>(List.of(a, new Item("b", 2, null)));
        List<Item> copy = SerializerUtils.deepClone(source, Item.class);
        assertEquals(2, copy.size());
        Item first = copy.get(0);
        assertNotSame(a, first);
        assertEquals("a", first.name);
        assertEquals("b", copy.get(1).name);
        // The cast selects the collection overload for the same reason as the single-object null
        // check above.
        assertNull(SerializerUtils.deepClone((Set<Item>) null, Item.class));
    }
}
