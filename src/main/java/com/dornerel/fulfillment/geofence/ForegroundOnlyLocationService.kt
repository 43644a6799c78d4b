/*
 * Tracks the device location with the fused location provider and checks each new fix against a
 * stored geofence, which is either a polygon or a circle. It reports results through GeoHelper and
 * GeoFencePreferences. A client binds, gets the instance through LocalBinder, loads the fence,
 * sets launchActivityIntent and calls subscribeToLocationUpdates. While a client is bound the
 * service runs without a notification. When the client unbinds with tracking on, and not because
 * of a configuration change, it switches to foreground mode with an ongoing notification, and
 * binding again switches it back. Each location callback publishes either an update or a
 * fence-broken state, may post a high-priority notification, and stops tracking once the store's
 * end hour is reached.
 */
package com.dornerel.fulfillment.geofence

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import com.dornerel.fulfillment.dugarrival.utils.colorBlack
import com.dornerel.fulfillment.dugarrival.utils.isLatLngSame
import com.dornerel.fulfillment.dugarrival.utils.latLng
import com.dornerel.fulfillment.geofence.notification.NotificationHelper
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences

import java.util.Calendar
import java.util.concurrent.TimeUnit

internal class ForegroundOnlyLocationService : Service() {

    /**
     * Set by onConfigurationChanged and cleared on bind and rebind, so an unbind caused by, for
     * example, a rotation does not switch the service into foreground mode.
     */
    private var configurationChange = false

    /**
     * True from the switch to foreground mode in onUnbind until the next bind; it decides which
     * fence-broken check applies and whether locations are still forwarded after the fence breaks.
     */
    private var serviceRunningInForeground = false

    private val localBinder = LocalBinder()

    private lateinit var notificationManager: NotificationManager

    /**
     * Must be assigned by a client before a notification is built, or the lateinit access throws.
     */
    lateinit var launchActivityIntent: Intent

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    private lateinit var locationRequest: LocationRequest

    private lateinit var locationCallback: LocationCallback

    /**
     * Starts as an empty Location, so the first real fix always differs from it in isLatLngSame;
     * unsubscribing resets it the same way.
     */
    private var currentLocation: Location = Location("")

    private val geoPrefs by lazy {
        GeoFencePreferences(this)
    }

    /**
     * Filled by loadGeoFence; its size picks the polygon or circle test in checkGeoFenceStatus.
     */
    private val polygonList = mutableListOf<LatLng>()

    /**
     * Metres, compared with SphericalUtil distances, which are also in metres.
     */
    private var radius = 100

    /**
     * Seconds. With the default of 120, syncParams sets a 120000 ms interval, a 60000 ms fastest
     * interval and a 120000 ms max wait.
     */
    private var updateInterval = 2 * 60L

    /**
     * Latches once a broken fence has been reported, which stops repeat notifications and repeat
     * state publishing until unsubscribeToLocationUpdates resets it.
     */
    private var promptedGeoBrokenState: Boolean = false

    /**
     * Builds new preferences on each read, so a changed end hour applies from the next location
     * fix.
     */
    private val endTime: Int
        get() =
            GeoFencePreferences(applicationContext).endTime

    companion object {
        private const val PACKAGE_NAME = "com.dornerel.fulfillment"

        const val EXTRA_STATE = "$PACKAGE_NAME.extra.STATE"
        private const val EXTRA_CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION =
            "$PACKAGE_NAME.extra.CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION"
        private const val NOTIFICATION_ID_FOREGROUND_SERVICE = 43110
        private const val NOTIFICATION_ID_GEO_BROKEN = 11230

        private const val NOTIFICATION_CHANNEL_ID = "while_in_use_channel_01"
    }

    inner class LocalBinder : Binder() {
        fun getService() = this@ForegroundOnlyLocationService
    }

    override fun onCreate() {
        init()
    }

    /**
     * Only the Stop tracking action from the notification is handled here; other start requests,
     * such as the one in subscribeToLocationUpdates, just keep the service started.
     * START_NOT_STICKY stops the system from recreating it after it is killed.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val cancelLocationTrackingFromNotification =
            intent.getBooleanExtra(EXTRA_CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION, false)

        if (cancelLocationTrackingFromNotification) {
            unsubscribeToLocationUpdates()
            stopSelf()
        }
        return START_NOT_STICKY
    }

    /**
     * A bound client means the app is visible, so the foreground notification is removed.
     */
    override fun onBind(intent: Intent): IBinder {
        stopForeground(true)
        serviceRunningInForeground = false
        configurationChange = false
        return localBinder
    }

    override fun onRebind(intent: Intent) {
        stopForeground(true)
        serviceRunningInForeground = false
        configurationChange = false
        super.onRebind(intent)
    }

    /**
     * Returning true makes the system call onRebind on the next bind, which takes the service out
     * of foreground mode again.
     */
    override fun onUnbind(intent: Intent): Boolean {
        if (!configurationChange && geoPrefs.isTrackingLocation) {
            startForeground(NOTIFICATION_ID_FOREGROUND_SERVICE, generateForegroundNotification())
            serviceRunningInForeground = true
        }
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationChange = true
    }

    /**
     * apply changes the given request and returns it. The fastest interval uses Long division, so
     * 75 s gives 37 s.
     */
    private fun syncParams(locationRequest: LocationRequest): LocationRequest =
        locationRequest.apply {
            interval = TimeUnit.SECONDS.toMillis(updateInterval)
            fastestInterval = TimeUnit.SECONDS.toMillis((updateInterval / 2))
            maxWaitTime = TimeUnit.SECONDS.toMillis(updateInterval)
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

    private fun init() {
        // Clears any fence result left from an earlier session before tracking starts.
        if (GeoHelper.isBackgroundGeofenceEnabled) {
            geoPrefs.apply {
                geoBroken = false
                geoArrivalStatusUpdated = false
            }
        }

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // Uses the default interval; subscribeToLocationUpdates syncs it again with the caller's
        // value.
        locationRequest = syncParams(LocationRequest.create())

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Fixes at the same position as the last one handled cause no state change, though
                // the closing check below still runs.
                if (!locationResult.lastLocation!!.isLatLngSame(location = currentLocation)) {
                    currentLocation = locationResult.lastLocation!!

                    // The two checks differ only in serviceRunningInForeground, so at most one can
                    // be true. Each of them calls checkGeoFenceStatus, which may write geoBroken
                    // to the preferences.
                    val locationState = when {
                        geoBrokeWithAppInForeground() -> LocationState.InAppNotification(
                            currentLocation
                        )
                        geoBrokeWithAppInBackground() -> {
                            val locationState = LocationState.InAppNotification(currentLocation)

                            // The notification is posted only in foreground mode, when no client
                            // is bound, and only before the break has been reported.
                            if (!promptedGeoBrokenState) {
                                sendNotification(locationState)
                            }
                            locationState
                        }
                        else -> LocationState.Update(currentLocation)
                    }

                    when {
                        // The first report of a broken fence with background geofencing enabled
                        // goes to updateGeoEvent. After that, a broken fence forwards locations
                        // only in foreground mode, and an intact fence always forwards them.
                        GeoHelper.isBackgroundGeofenceEnabled && geoPrefs.geoBroken && !geoPrefs.userPrompted && !promptedGeoBrokenState -> {
                            promptedGeoBrokenState = true
                            GeoHelper.updateGeoEvent(applicationContext, locationState)
                        }
                        geoPrefs.geoBroken && serviceRunningInForeground -> {
                            GeoHelper.updateLocation(applicationContext, currentLocation)
                        }
                        !geoPrefs.geoBroken -> {
                            GeoHelper.updateLocation(applicationContext, currentLocation)
                        }
                    }

                    // If the branch above already set the latch, this publication is skipped.
                    // Otherwise the state is published and the latch takes the current geoBroken
                    // value, so publishing stops after the first broken state.
                    if (!promptedGeoBrokenState) {
                        promptedGeoBrokenState = geoPrefs.geoBroken
                        GeoHelper.locationState.value = locationState
                    }
                }

                // Runs on every callback, including same-position fixes.
                if (isStoreClosed()) {
                    unsubscribeToLocationUpdates()
                }
            }
        }
    }

    /**
     * "Background" here means the service is in foreground mode because no client is bound.
     */
    private fun geoBrokeWithAppInBackground(): Boolean =
        checkGeoFenceStatus(currentLocation) && !geoPrefs.userPrompted && serviceRunningInForeground

    private fun geoBrokeWithAppInForeground(): Boolean =
        checkGeoFenceStatus(currentLocation) && !geoPrefs.userPrompted && !serviceRunningInForeground

    // The store counts as closed once the current hour reaches the stored end time.
    private fun isStoreClosed(): Boolean =
        (Calendar.getInstance().time.formatToString(
            "HH"
        )?.toIntOrNull()?.let { it >= endTime } == true).also {
            // The hour is read in 24-hour "HH" form. With endTime 21, any time from 21:00 counts
            // as closed. A hour string that cannot be parsed gives false.
            if (it) this.unsubscribeToLocationUpdates()
        }

    /**
     * Adds a DugArrivalPage state to the shared launch intent. With request code 0 and
     * FLAG_UPDATE_CURRENT, a matching PendingIntent that already exists has its extras replaced.
     */
    private fun sendNotification(locationState: LocationState.InAppNotification): LocationState.InAppNotification {
        launchActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        launchActivityIntent.putExtra(
            EXTRA_STATE,
            LocationState.DugArrivalPage(location = currentLocation)
        )
        val activityPendingIntent = PendingIntent.getActivity(
            applicationContext, 0, launchActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        NotificationHelper(applicationContext).sendHighPriorityNotification(
            NOTIFICATION_ID_GEO_BROKEN,
            getString(R.string.close_to_store_notice_title),
            getString(R.string.close_to_store_notice_body),
            activityPendingIntent
        )
        return locationState
    }

    /**
     * Called by a bound client. It stores the radius and interval, marks tracking in the
     * preferences and starts the request.
     */
    fun subscribeToLocationUpdates(radius: Int, interval: Long) {
        geoPrefs.isTrackingLocation = true
        this.radius = radius
        updateInterval = interval

        // A started service outlives its binding, which onUnbind needs in order to switch to
        // foreground mode instead of being destroyed.
        startService(Intent(applicationContext, ForegroundOnlyLocationService::class.java))

        try {
            locationRequest = syncParams(locationRequest)
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest, locationCallback, Looper.getMainLooper()
            )
        } catch (unlikely: SecurityException) {
            // requestLocationUpdates throws without location permission, so the tracking flag is
            // rolled back.
            geoPrefs.isTrackingLocation = false
        }
    }

    /**
     * Resets memory and preferences before asking the provider to stop. The service stops itself
     * only if the removal task succeeds.
     */
    fun unsubscribeToLocationUpdates() {
        try {
            notificationManager.cancel(NOTIFICATION_ID_GEO_BROKEN)
            currentLocation = Location("")
            promptedGeoBrokenState = false

            geoPrefs.clear()
            GeoHelper.navigateToArrival.value = false
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        stopSelf()
                        stopForeground(true)
                    }
                }
        } catch (unlikely: SecurityException) {
            // Removal did not happen, so the preferences keep marking tracking as active.
            geoPrefs.isTrackingLocation = true
        }
    }

    /**
     * Builds the ongoing notification shown in foreground mode, with Open app and Stop tracking
     * actions.
     */
    private fun generateForegroundNotification(): Notification {
        val strBannerName: String = getString(Banners.getCurrentBanner().displayName)
        val title: String =
            String.format(getString(R.string.banner_name_is_tracking_your_location), strBannerName)
        val stopTracking = getString(R.string.click_to_stop)

        // Channels exist only from API 26. Creating a channel that already exists with the same ID
        // updates its name instead of adding another channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = title
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID, name, importance
            )
            notificationChannel.apply {
                enableVibration(false)
                enableLights(false)
                setSound(null, null)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val bigTextStyle = NotificationCompat.BigTextStyle()
            .bigText(stopTracking)
            .setBigContentTitle(title)

        val context = this
        // The Stop tracking action sends this intent back to onStartCommand, which unsubscribes
        // and stops the service.
        val cancelIntent = Intent(context, ForegroundOnlyLocationService::class.java).apply {
            putExtra(EXTRA_CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION, true)
        }

        val servicePendingIntent = PendingIntent.getService(
            context, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        val activityPendingIntent = PendingIntent.getActivity(
            context, 0, launchActivityIntent, 0
        )

        return NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
            .setStyle(bigTextStyle)
            .setContentTitle(title)
            .setContentText(stopTracking)
            .setSmallIcon(NotificationHelper.bannerLogo)
            .setColor(
                ContextCompat.getColor(
                    applicationContext,
                    Banners.getCurrentBanner().primaryColor
                )
            )
            .setDefaults(Notification.DEFAULT_ALL)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .addAction(
                R.drawable.ic_icons_x_close,
                getString(R.string.open_app).colorBlack(),
                activityPendingIntent
            )
            .addAction(
                R.drawable.ic_icons_x_close,
                getString(R.string.stop_tracking).colorBlack(),
                servicePendingIntent
            )
            .build()
    }

    // More than two points form a polygon; one or two points describe a circle around the first point.
    private fun checkGeoFenceStatus(location: Location): Boolean {
        val geoBroken = when {
            // For example, four points use the polygon test and one point uses a circle of radius
            // metres around it. An empty fence never counts as broken.
            polygonList.isNotEmpty() && polygonList.size > 2 -> {
                isPolyBroken(location.latLng)
            }
            polygonList.isNotEmpty() && polygonList.size in 1..2 -> {
                isCircleBroken(location.latLng)
            }
            else -> false
        }

        // Only a change from false to true is stored, so a broken fence stays broken until the
        // preferences are cleared, and navigateToArrival signals that change. The return value
        // still reflects only this fix.
        if (!geoPrefs.geoBroken) {
            geoPrefs.geoBroken = geoBroken
            GeoHelper.navigateToArrival.value = geoBroken
        }

        return geoBroken
    }

    /**
     * With geodesic set to true, the polygon edges follow great-circle paths. "Broken" means the
     * point lies inside the polygon.
     */
    private fun isPolyBroken(latLng: LatLng): Boolean =
        PolyUtil.containsLocation(
            latLng, polygonList, true
        )

    /**
     * A point must be strictly closer than the radius to the first point to count. With a radius
     * of 100, a point 99.5 m away is inside and one exactly 100 m away is not.
     */
    private fun isCircleBroken(
        latLng: LatLng
    ): Boolean =
        SphericalUtil.computeDistanceBetween(polygonList.first(), latLng) < radius

    /**
     * A call with no points keeps the existing fence instead of clearing it.
     */
    fun loadGeoFence(vararg latLng: LatLng) {
        if (latLng.isNotEmpty()) {
            this.polygonList.clear()
            this.polygonList.addAll(latLng)
        }
    }
}
