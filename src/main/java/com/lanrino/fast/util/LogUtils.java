/*
 * Sends messages to an SLF4J logger named after the calling class rather than this utility. Each
 * level method passes its message, optional throwable and level string to write. write finds the
 * caller through getCallerInfo's stack walk and then calls the matching logger method.
 */
package com.lanrino.fast.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtils {
    /**
     * These are the level keys that write compares with equals. Any other string, including null,
     * logs nothing.
     */
    public static final String TRACE = "trace";
    public static final String DEBUG = "debug";
    public static final String INFO = "info";
    public static final String WARN = "warn";
    public static final String ERROR = "error";

    private LogUtils() {
    }

    public static void trace(final String message) {
        write(message, null, TRACE);
    }

    public static void trace(final String message, final Throwable t) {
        write(message, t, TRACE);
    }

    public static void debug(final String message) {
        write(message, null, DEBUG);
    }

    public static void debug(final String message, final Throwable t) {
        write(message, t, DEBUG);
    }

    public static void info(final String message) {
        write(message, null, INFO);
    }

    public static void info(final String message, final Throwable t) {
        write(message, t, INFO);
    }

    public static void warn(final String message) {
        write(message, null, WARN);
    }

    public static void warn(final String message, final Throwable t) {
        write(message, t, WARN);
    }

    public static void error(final String message) {
        write(message, null, ERROR);
    }

    public static void error(final String message, final Throwable t) {
        write(message, t, ERROR);
    }

    /**
     * write is public, so callers can pass a level directly. The stack lookup handles both this
     * path and the path through a level method.
     */
    public static void write(final String message, final Throwable t, final String level) {
        Object[][] caller = getCallerInfo(message);
        // Keying the logger on the caller's class makes the output name the caller, not LogUtils.
        Logger logger = LoggerFactory.getLogger((Class) caller[0][0]);

        // Only one branch runs, and each returns after logging.
        if (TRACE.equals(level)) {
            if (t == null) {
                logger.trace(message);
            } else {
                logger.trace(message, t);
            }

            return;
        }

        if (DEBUG.equals(level)) {
            if (t == null) {
                logger.debug(message);
            } else {
                logger.debug(message, t);
            }

            return;
        }

        if (INFO.equals(level)) {
            if (t == null) {
                logger.info(message);
            } else {
                logger.info(message, t);
            }

            return;
        }

        if (WARN.equals(level)) {
            if (t == null) {
                logger.warn(message);
            } else {
                logger.warn(message, t);
            }

            return;
        }

        if (ERROR.equals(level)) {
            if (t == null) {
                logger.error(message);
            } else {
                logger.error(message, t);
            }

            return;
        }
    }

    private static Object[][] getCallerInfo(Object value) {
        Object[][] ret = new Object[2][];

        try {
            // In this trace, index 0 is getCallerInfo, 1 is write and 2 is whoever called write.
            StackTraceElement[] stack = (new Throwable()).getStackTrace();
            // For app -> info -> write -> getCallerInfo, stack[2] is LogUtils.info, so stack[3] is
            // the app method. A direct write call stops at stack[2].
            StackTraceElement ste = stack[2];

            // skip the public level method when called through it
            if (LogUtils.class.getName().equals(ste.getClassName())) {
                ste = stack[3];
            }

            ret[0] = new Object[1];
            ret[1] = new Object[4];

            // write reads only this Class entry. ret[1] holds the class name, method, line and
            // message.
            ret[0][0] = Class.forName(ste.getClassName());

            ret[1][0] = ste.getClassName();
            ret[1][1] = ste.getMethodName();
            ret[1][2] = ste.getLineNumber();
            ret[1][3] = value;
        } catch (Exception e) {
            // Any failure here, such as the class not loading, reaches the logging caller as an
            // unchecked exception.
            throw new RuntimeException(e);
        }

        return ret;
    }
}
