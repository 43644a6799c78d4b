// Stand-in for play-services-gcm (com.google.android.gms.gcm.GcmNetworkManager), which no Maven
// registry serves any more. It keeps the pending tasks by tag (a task with setUpdateCurrent
// replaces the pending one); without Google Play services here nothing runs them.
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class GcmNetworkManager {
    private static GcmNetworkManager instance;
    private final Map<String, Task> pending = new LinkedHashMap<>();

    private GcmNetworkManager() {
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) instance = new GcmNetworkManager();
        return instance;
    }

    public synchronized void schedule(Task task) {
        String key = task.getServiceName() + "/" + task.getTag();
        if (pending.containsKey(key) && !task.isUpdateCurrent()) return;
        pending.put(key, task);
    }

    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> service) {
        pending.remove(service.getName() + "/" + tag);
    }
}
