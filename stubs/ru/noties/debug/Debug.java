// Stands in for ru.noties.debug.Debug (library ru.noties:debug): static logging calls that name
// the calling class and method, written to the DebugOutput given to init.
package ru.noties.debug;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Only d, i and e exist in this stub; the library's Debug also has other levels such as v and w.
 */
public final class Debug {

    private static volatile DebugOutput output;

    private Debug() {
    }

    public static void init(DebugOutput debugOutput) {
        output = debugOutput;
    }

    public static void d(Object... args) {
        log(Log.DEBUG, args);
    }

    public static void i(Object... args) {
        log(Log.INFO, args);
    }

    /**
     * A leading Throwable is logged with its stack trace; the rest as for {@link #d(Object...)}.
     */
    public static void e(Object... args) {
        log(Log.ERROR, args);
    }

    // args: [Throwable] [format, format args...] or [values...]
    private static void log(int level, Object[] args) {
        final DebugOutput out = output;
        if (out == null || !out.isDebug()) {
            return;
        }

        int start = 0;
        Throwable throwable = null;
        if (args != null && args.length > 0 && args[0] instanceof Throwable) {
            throwable = (Throwable) args[0];
            start = 1;
        }

        final StackTraceElement caller = caller();
        final String tag;
        final StringBuilder message = new StringBuilder();
        if (caller != null) {
            final String className = caller.getClassName();
            tag = className.substring(className.lastIndexOf('.') + 1);
            message.append(caller.getMethodName())
                    .append('(')
                    .append(caller.getLineNumber())
                    .append(')');
        } else {
            tag = "Debug";
        }

        final int count = args == null ? 0 : args.length - start;
        if (count > 0) {
            message.append(": ");
            String formatted = null;
            if (count > 1 && args[start] instanceof String) {
                final Object[] formatArgs = new Object[count - 1];
                System.arraycopy(args, start + 1, formatArgs, 0, formatArgs.length);
                try {
                    formatted = String.format((String) args[start], formatArgs);
                } catch (IllegalFormatException ignored) {
                    // not a format after all: the values are listed as they are
                }
            }
            if (formatted != null) {
                message.append(formatted);
            } else {
                for (int i = start; i < args.length; i++) {
                    if (i > start) {
                        message.append(", ");
                    }
                    message.append(String.valueOf(args[i]));
                }
            }
        }

        out.log(level, throwable, tag, message.toString());
    }

    private static StackTraceElement caller() {
        final StackTraceElement[] elements = new Throwable().getStackTrace();
        final String self = Debug.class.getName();
        for (StackTraceElement element : elements) {
            if (!self.equals(element.getClassName())) {
                return element;
            }
        }
        return null;
    }
}
