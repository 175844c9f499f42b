/*
 * Draws 20,000 ids from IdUtils.createId and checks that each is digits only and that the HashSet
 * has not seen it before.
 */
package com.lanrino.fast.util;

import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertTrue;

class IdUtilsTest {

    @Test
    void createIdGivesNewNumericIds() {
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 20000; i++) {
            String id = IdUtils.createId();
            assertTrue(id.matches("\\d+"), id);
            assertTrue(ids.add(id), "repeated id " + id);
        }
    }
}
