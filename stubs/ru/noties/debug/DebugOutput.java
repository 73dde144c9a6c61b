// Stands in for ru.noties.debug.DebugOutput (library ru.noties:debug): where Debug writes.
package ru.noties.debug;

public interface DebugOutput {

    /** Whether Debug should write anything at all. */
    boolean isDebug();

    void log(int level, Throwable throwable, String tag, String message);
}
