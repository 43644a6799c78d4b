package com.welrorel.protection.android.logging;

import android.util.Log;

public final class TokenLogger {
    public static void log(String message) {
        Log.println(Log.DEBUG, tag(), message);
    }

    /**
     * Returns the first stack frame outside this class as class:method:line,
     * or an empty string if there is none.
     *
     * @return the caller description
     */
    private static String tag() {
        // A fresh exception captures the current call stack. Its first frames belong to tag() and
        // log(), which the loop skips.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        int length = stackTrace.length;
        int i = 0;
        for (; ; ) {
            // This breaks once i >= length.
            if (i < length ? !true : true) {
                break;
            }
            StackTraceElement stackTraceElement = stackTrace[i];
            if (!stackTraceElement.getClassName().equals(TokenLogger.class.getName())) {
                return stackTraceElement.getClassName() + ':'
                        + stackTraceElement.getMethodName() + ':'
                        + stackTraceElement.getLineNumber();
            }
            i++;
        }
        // This is reached only when every frame belongs to this class.
        return "";
    }
}
