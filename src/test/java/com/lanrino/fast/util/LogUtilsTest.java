/*
 * Checks that each LogUtils level method, and write, prints the message on System.err under the
 * calling class's name. logged swaps the stream around one call and restores it in a finally
 * block, so a failing call cannot leave it replaced. assertLogged runs a call once without and
 * once with a throwable.
 */
package com.lanrino.fast.util;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BiConsumer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LogUtilsTest {
    /**
     * Text between the level and the message; matching it shows the logger is named after this
     * class, the caller of LogUtils.
     */
    private static final String CATEGORY = " com.lanrino.fast.util.LogUtilsTest - ";

    /** Runs the call with System.err swapped out, where slf4j-simple writes, and returns what it got. */
    private static String logged(Runnable call) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush is on, so println output reaches the buffer before toString reads it.
        System.setErr(new PrintStream(out, true));
        try {
            call.run();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    /**
     * method takes a message and a throwable, and a null throwable selects the overload without
     * one.
     */
    private static void assertLogged(String level, BiConsumer<String, Throwable> method) {
        String plain = logged(() -> method.accept("plain " + level, null));
        assertTrue(plain.contains(level + CATEGORY + "plain " + level), plain);

        String withThrowable = logged(() -> method.accept("failed " + level, new IllegalStateException("boom")));
        assertTrue(withThrowable.contains(level + CATEGORY + "failed " + level), withThrowable);
        assertTrue(withThrowable.contains("java.lang.IllegalStateException: boom"), withThrowable);
        // The frame names this class because the exception is created in the lambdas here.
        assertTrue(withThrowable.contains("at com.lanrino.fast.util.LogUtilsTest"), withThrowable);
    }

    @Test
    void levelMethodsLogUnderTheCallingClass() {
        assertLogged("TRACE", (m, t) -> { if (t == null) LogUtils.trace(m); else LogUtils.trace(m, t); });
        assertLogged("DEBUG", (m, t) -> { if (t == null) LogUtils.debug(m); else LogUtils.debug(m, t); });
        assertLogged("INFO", (m, t) -> { if (t == null) LogUtils.info(m); else LogUtils.info(m, t); });
        assertLogged("WARN", (m, t) -> { if (t == null) LogUtils.warn(m); else LogUtils.warn(m, t); });
        assertLogged("ERROR", (m, t) -> { if (t == null) LogUtils.error(m); else LogUtils.error(m, t); });
    }

    @Test
    void writeLogsUnderItsCallerAtTheGivenLevel() {
        assertLogged("INFO", (m, t) -> LogUtils.write(m, t, LogUtils.INFO));
    }

    @Test
    void writeWithAnUnknownOrNullLevelLogsNothing() {
        // The literal "INFO" counts as an unknown level here, so the level has to be passed as
        // LogUtils.INFO.
        assertEquals("", logged(() -> LogUtils.write("nothing", null, "INFO")));
        assertEquals("", logged(() -> LogUtils.write("nothing", new RuntimeException(), null)));
    }
}
