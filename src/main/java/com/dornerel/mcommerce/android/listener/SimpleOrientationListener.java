package com.dornerel.mcommerce.android.listener;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

/**
 * Reduces the device's rotation to portrait or landscape and reports only changes between them.
 */
public abstract class SimpleOrientationListener extends OrientationEventListener {

    /**
     * Starts undefined so that the first known reading always reaches the subclass.
     */
    private int lastOrientation = Configuration.ORIENTATION_UNDEFINED;

    public SimpleOrientationListener(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        // The sensor reports this when the device lies near flat, so the last orientation stays in
        // force.
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        // Within 45 degrees of upright or upside down counts as portrait, the rest as landscape.
        int orientation = (degrees < 45 || degrees >= 315 || (degrees >= 135 && degrees < 225))
                ? Configuration.ORIENTATION_PORTRAIT
                : Configuration.ORIENTATION_LANDSCAPE;
        // Only a switch between the two is passed on; 10 then 30 degrees gives one call, not two.
        if (orientation != lastOrientation) {
            lastOrientation = orientation;
            onSimpleOrientationChanged(orientation);
        }
    }

    public abstract void onSimpleOrientationChanged(int orientation);
}
