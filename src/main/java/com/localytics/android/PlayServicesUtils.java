/*
 * Detects, once at class initialization, which optional Google Play services, Firebase and Install
 * Referrer classes are on the classpath, and exposes each result through a static getter.
 * collectAttributionId uses the referrer flag to decide whether to connect to the Install Referrer
 * service, then hands back either the referrer string or a retry hint through its two consumers.
 * scheduleBackgroundTask and cancelBackgroundTask share one gate: GCM classes present, Play
 * services usable on the device, the task service found in the manifest and the background service
 * enabled in configuration. GcmNetworkManager is called only when all four hold.
 */
package com.localytics.android;

import android.content.Context;
import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;

@SuppressWarnings("ConstantConditions")
class PlayServicesUtils
{
    private static final boolean GCM_IN_CLASSPATH;
    private static final boolean FCM_IN_CLASSPATH;
    private static final boolean LOCATION_IN_CLASSPATH;
    private static final boolean ADVERTISING_IN_CLASSPATH;
    private static final boolean ATTRIBUTION_IN_CLASSPATH;

    /**
     * Each probe sets a local first and assigns the static final once afterwards, because a final
     * field cannot be assigned in both the try and the catch path. Catching Throwable also keeps a
     * flag false when the class exists but fails to load or link, so initialization of this class
     * does not fail.
     */
    static
    {
        boolean gcmAvailable = false;
        try
        {
            Class.forName("com.google.android.gms.gcm.GcmNetworkManager");
            gcmAvailable = true;
        }
        catch (Throwable t)
        {
            // Not on the classpath.
        }
        GCM_IN_CLASSPATH = gcmAvailable;

        boolean fcmAvailable = false;
        try
        {
            Class.forName("com.google.firebase.iid.FirebaseInstanceId");
            fcmAvailable = true;
        }
        catch (Throwable t)
        {
            // Not on the classpath.
        }
        FCM_IN_CLASSPATH = fcmAvailable;

        boolean locationAvailable = false;
        try
        {
            Class.forName("com.google.android.gms.location.LocationServices");
            locationAvailable = true;
        }
        catch (Throwable t)
        {
            // Not on the classpath.
        }
        LOCATION_IN_CLASSPATH = locationAvailable;

        boolean advertisingAvailable = false;
        try
        {
            Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            advertisingAvailable = true;
        }
        catch (Throwable t)
        {
            // Not on the classpath.
        }
        ADVERTISING_IN_CLASSPATH = advertisingAvailable;

        boolean attributionAvailable = false;
        try
        {
            Class.forName("com.android.installreferrer.api.InstallReferrerClient");
            attributionAvailable = true;
        }
        catch (Throwable t)
        {
            // Not on the classpath.
        }
        ATTRIBUTION_IN_CLASSPATH = attributionAvailable;
    }

    static boolean isLocationAvailable()
    {
        return LOCATION_IN_CLASSPATH;
    }

    static boolean isAttributionAvailable() { return ATTRIBUTION_IN_CLASSPATH; }

    static boolean isGCMAvailable()
    {
        return GCM_IN_CLASSPATH;
    }

    static boolean isFCMAvailable()
    {
        return FCM_IN_CLASSPATH;
    }

    static boolean isAdvertisingAvailable()
    {
        return ADVERTISING_IN_CLASSPATH;
    }

    static void collectAttributionId(final Context context,
                                     final Logger logger,
                                     final LocalyticsConsumer<String> storeAttributionId,
                                     final LocalyticsConsumer<Boolean> onFailed)
    {
        // When the referrer library is absent, the method logs at debug level and returns without
        // calling either consumer.
        if(!isAttributionAvailable())
        {
            logger.log(Logger.LogLevel.DEBUG, "The Android InstallReferrer library is unavailable, suppressing check for Attribution ID");
            return;
        }

        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();

        // startConnection returns at once and the listener runs later, so either consumer may be
        // called after this method has returned.
        referrerClient.startConnection(new InstallReferrerStateListener()
        {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode)
            {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK)
                {
                    try
                    {
                        // Any failure here, including a null response, is only logged. onFailed is
                        // not called, so no retry hint is produced for it.
                        final ReferrerDetails response = referrerClient.getInstallReferrer();
                        storeAttributionId.consume(response.getInstallReferrer());
                    }
                    catch (Throwable failed)
                    {
                        logger.log(Logger.LogLevel.ERROR, "Failed to collect attribution id with error", failed);
                    }
                }
                else
                {
                    //retry on network or temporary errors
                    logger.log(Logger.LogLevel.DEBUG, "Failed to collect attribution id");
                    // Only SERVICE_UNAVAILABLE and SERVICE_DISCONNECTED count as retryable; any
                    // other non-OK code passes false to onFailed.
                    final boolean shouldRetry = responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE || responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED;
                    onFailed.consume(shouldRetry);
                }
                // Runs after both branches. The catch above means a throwing storeAttributionId
                // still reaches this line and the connection is closed.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected()
            {
                /* empty */
            }
        });
    }

    static void scheduleBackgroundTask(final Context context,
                                       final Class<? extends GcmTaskService> taskClazz,
                                       final String tag,
                                       final int requiredNetwork,
                                       final Bundle extras,
                                       final Logger logger)
    {
        final boolean canUseGCMNetworkManager = canUseGCMNetworkManager(context);
        final boolean isBackgroundServiceEnabledInConfig = LocalyticsConfiguration.getInstance().isPlacesBackgroundServiceEnabled();
        // The && short-circuits, so the manifest is checked only when GCM can be used; otherwise
        // this flag stays false without calling ManifestUtil.
        final boolean isServiceInManifest = canUseGCMNetworkManager && isServiceInManifest(context, taskClazz, logger);

        if (!canUseGCMNetworkManager || !isServiceInManifest || !isBackgroundServiceEnabledInConfig)
        {
            // GCM being unusable takes priority, then a disabled configuration, then a missing
            // manifest entry. For example, with GCM usable, configuration off and the service also
            // absent from the manifest, the disabled-configuration message is logged, not the
            // manifest one.
            String errorString = canUseGCMNetworkManager ? (isBackgroundServiceEnabledInConfig ? "Service not found in manifest" : "BackgroundService not enabled in localytics.xml") :
                                                           "GCM not imported or unavailable on this device.";
            logger.log(Logger.LogLevel.ERROR, String.format("Unable to schedule task %s. Task failed due to %s", tag, errorString));
            return;
        }

        // The 0 to 30 second window lets GCM run the task at once or within half a minute.
        // setUpdateCurrent(true) replaces a pending task with the same tag instead of queueing a
        // second one.
        final OneoffTask task = new OneoffTask.Builder()
            .setService(taskClazz)
            .setExecutionWindow(0L, 30L)
            .setTag(tag)
            .setUpdateCurrent(true)
            .setRequiredNetwork(requiredNetwork)
            .setRequiresCharging(false)
            .setExtras(extras)
            .build();

        GcmNetworkManager.getInstance(context).schedule(task);
    }

    static void cancelBackgroundTask(final Context context,
                                     final String tag,
                                     final Class<? extends GcmTaskService> taskClazz,
                                     final Logger logger)
    {
        final boolean isBackgroundServiceEnabledInConfig = LocalyticsConfiguration.getInstance().isPlacesBackgroundServiceEnabled();
        final boolean canUseGCMNetworkManager = canUseGCMNetworkManager(context);
        final boolean isServiceInManifest = canUseGCMNetworkManager && isServiceInManifest(context, taskClazz, logger);

        // Uses the same four-part gate as scheduling, but returns silently without logging when
        // any condition fails.
        if(!canUseGCMNetworkManager || !isServiceInManifest || !isBackgroundServiceEnabledInConfig)
        {
            return;
        }

        GcmNetworkManager.getInstance(context).cancelTask(tag, taskClazz);
    }

    private static boolean canUseGCMNetworkManager(final Context context)
    {
        // The classpath flag is tested first, so the device check runs only when the GCM classes
        // were found.
        return GCM_IN_CLASSPATH && isPlayServicesAvailableOnDevice(context);
    }

    private static boolean isPlayServicesAvailableOnDevice(final Context context)
    {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    private static boolean isServiceInManifest(final Context context,
                                               final Class clazz,
                                               final Logger logger)
    {
        // Matches by canonical class name and passes it to two ManifestUtil checks, accepting a
        // match from either.
        final String serviceName = clazz.getCanonicalName();
        return ManifestUtil.isServiceInManifest(context, serviceName, logger) || ManifestUtil.isServiceSubclassedInManifest(context, serviceName, logger);
    }
}
