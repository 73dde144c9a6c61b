// Stands in for ru.noties.debug.AndroidLogDebugOutput (library ru.noties:debug): Debug output
// handed on to android.util.Log.
package ru.noties.debug;

import android.util.Log;

public class AndroidLogDebugOutput implements DebugOutput {

    private final boolean isDebug;

    /**
     * @param isDebug false keeps Debug silent (release), true writes every call to the log
     */
    public AndroidLogDebugOutput(boolean isDebug) {
        this.isDebug = isDebug;
    }

    @Override
    public boolean isDebug() {
        return isDebug;
    }

    @Override
    public void log(int level, Throwable throwable, String tag, String message) {
        final String text = throwable == null
                ? message
                : message + '\n' + Log.getStackTraceString(throwable);
        Log.println(level, tag, text);
    }
}
