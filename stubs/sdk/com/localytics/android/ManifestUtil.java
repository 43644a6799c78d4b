// Stand-in for the Localytics SDK's internal manifest helper (com.localytics.android.ManifestUtil),
// which no Maven registry serves. It looks the service up in the app's own manifest.
package com.localytics.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

class ManifestUtil {

    static boolean isServiceInManifest(Context context, String serviceName, Logger logger) {
        for (ServiceInfo service : services(context, logger)) {
            if (service.name.equals(serviceName)) return true;
        }
        return false;
    }

    /** True when the manifest declares a service whose class extends the named one. */
    static boolean isServiceSubclassedInManifest(Context context, String serviceName, Logger logger) {
        try {
            Class<?> base = Class.forName(serviceName);
            for (ServiceInfo service : services(context, logger)) {
                try {
                    if (base.isAssignableFrom(Class.forName(service.name))) return true;
                } catch (ClassNotFoundException ignored) {
                    // a declared service whose class is absent cannot be a subclass
                }
            }
        } catch (ClassNotFoundException e) {
            logger.log(Logger.LogLevel.ERROR, "Service class not found: " + serviceName);
        }
        return false;
    }

    private static ServiceInfo[] services(Context context, Logger logger) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services != null) return info.services;
        } catch (PackageManager.NameNotFoundException e) {
            logger.log(Logger.LogLevel.ERROR, "Package not found", e);
        }
        return new ServiceInfo[0];
    }
}
