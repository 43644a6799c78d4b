// Stand-in for the AppDynamics mobile agent (com.appdynamics.eumagent.runtime.Instrumentation),
// which no Maven registry serves. It keeps the agent's local state (user data, running timers,
// breadcrumbs) and logs what the agent would report; there is no collector here.
package com.appdynamics.eumagent.runtime;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class Instrumentation {
    static final String LOG_TAG = "AppDynamics";
    private static final int MAX_BREADCRUMBS = 99;

    private static String appKey;
    private static final Map<String, String> userData = new HashMap<>();
    private static final Map<String, Long> timers = new HashMap<>();
    private static final Deque<String> breadcrumbs = new ArrayDeque<>();

    public static synchronized void start(String key, Context context) {
        if (key == null || key.isEmpty()) {
            throw new IllegalStateException("AppDynamics app key is missing");
        }
        if (context == null) {
            throw new IllegalStateException("AppDynamics needs a context");
        }
        appKey = key;
        Log.i(LOG_TAG, "Agent started");
    }

    static synchronized boolean isStarted() {
        return appKey != null;
    }

    public static synchronized void setUserData(String key, String value) {
        if (!isStarted()) return;
        if (value == null) userData.remove(key);
        else userData.put(key, value);
    }

    public static synchronized void startTimer(String name) {
        if (!isStarted()) return;
        timers.put(name, System.nanoTime());
    }

    public static synchronized void stopTimer(String name) {
        if (!isStarted()) return;
        Long start = timers.remove(name);
        if (start == null) return;
        Log.i(LOG_TAG, "Timer \"" + name + "\" " + (System.nanoTime() - start) / 1000000 + " ms");
    }

    public static synchronized void leaveBreadcrumb(String breadcrumb, int mode) {
        if (!isStarted() || breadcrumb == null) return;
        if (breadcrumbs.size() >= MAX_BREADCRUMBS) breadcrumbs.removeFirst();
        breadcrumbs.addLast(breadcrumb);
        Log.v(LOG_TAG, "Breadcrumb: " + breadcrumb);
    }

    public static synchronized void reportError(Throwable throwable, int severity) {
        if (!isStarted()) return;
        Log.w(LOG_TAG, "Error (severity " + severity + ")", throwable);
    }

    public static synchronized void reportMetric(String name, long value) {
        if (!isStarted()) return;
        Log.i(LOG_TAG, "Metric \"" + name + "\" = " + value);
    }
}
