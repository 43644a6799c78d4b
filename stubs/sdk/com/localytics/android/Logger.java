// Stand-in for the Localytics SDK's internal logger (com.localytics.android.Logger), which no Maven
// registry serves; it writes to the Android log.
package com.localytics.android;

import android.util.Log;

class Logger {
    private static final String LOG_TAG = "Localytics";

    enum LogLevel {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }

    void log(LogLevel level, String message) {
        log(level, message, null);
    }

    void log(LogLevel level, String message, Throwable t) {
        switch (level) {
            case ERROR:
                Log.e(LOG_TAG, message, t);
                break;
            case WARN:
                Log.w(LOG_TAG, message, t);
                break;
            case INFO:
                Log.i(LOG_TAG, message, t);
                break;
            case DEBUG:
                Log.d(LOG_TAG, message, t);
                break;
            default:
                Log.v(LOG_TAG, message, t);
        }
    }
}
