// Stand-in for play-services-gcm (com.google.android.gms.gcm.TaskParams), which no Maven registry
// serves any more: what a GcmTaskService is told about the task it runs.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class TaskParams {
    private final String tag;
    private final Bundle extras;

    public TaskParams(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }
}
