// Stand-in for play-services-gcm (com.google.android.gms.gcm.GcmTaskService), which no Maven
// registry serves any more: the service a scheduled task runs in (the app's own services extend it).
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    /**
     * Null here, unlike play-services-gcm, where Google Play services binds to run tasks.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
