// Stands in for the chat SDK's logger (com.calroto.sdk.internal.utils.Logger): android.util.Log
// under one "Layer" tag, with per-class sub-tags.
package com.calroto.sdk.internal.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Layer";

    public static final class LogTag {
        final String name;

        LogTag(String name) {
            this.name = name;
        }
    }

    public static LogTag forClass(Class<?> cls) {
        return new LogTag(cls.getSimpleName());
    }

    public static LogTag getTag(Class<?> cls) {
        return forClass(cls);
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static boolean isVerbose() {
        return isLoggable(Log.VERBOSE);
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void log(LogTag tag, String message) {
        Log.v(TAG, tag.name + ": " + message);
    }

    public static void error(LogTag tag, String message) {
        Log.e(TAG, tag.name + ": " + message);
    }

    public static void error(LogTag tag, String message, Throwable t) {
        Log.e(TAG, tag.name + ": " + message, t);
    }
}
