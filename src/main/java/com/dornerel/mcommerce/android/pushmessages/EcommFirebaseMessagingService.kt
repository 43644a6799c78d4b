/*
 * Receives push messages and token refreshes. For each message it resets the app launch timer when
 * the app context is a DeliveryAndroidApp. It then stamps the message data with the time it was
 * received and a push ID, and offers the data to Localytics. If Localytics does not handle it, the
 * data is copied into a Bundle and Localytics is asked to display it. New tokens are forwarded to
 * Localytics as the push registration ID.
 */
package com.dornerel.mcommerce.android.pushmessages

import android.os.Bundle
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.localytics.android.Localytics
import com.dornerel.core.component.measurement.MeasurementConstants
import com.dornerel.mcommerce.android.DeliveryAndroidApp
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar

/**
 * FirebaseMessagingService that is used to listen to the FirebaseMessaging push notification events
 * and handles receiving messages and refreshed FCM registration tokens.
 */
class EcommFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Settings.GetSingltone().apply {
            if (appContext != null && appContext is DeliveryAndroidApp) {
                MeasurementConstants.appLaunchTimer = 0
            }
        }

        // Both keys are added before handleFirebaseMessage, so Localytics and the fallback Bundle
        // both see them.
        val data = remoteMessage.data
        data?.apply {
            val timeReceived = Calendar.getInstance().timeInMillis
            put("pushTimeReceived", "$timeReceived")
            put("pushID", getRequestPushID(data))
            if (!Localytics.handleFirebaseMessage(this)) {
                val extras = Bundle()

                // Every entry is copied as a string, including the two keys added above.
                for (entry in data.entries) {
                    val key = entry.key
                    val value = entry.value
                    extras.putString(key, value)
                    LogAdapter.verbose(TAG, "KEY : $key VALUE : $value")
                }

                //Show the notification
                Localytics.displayPushNotification(extras)
            }
        }
    }

    /**
     * Reads the "ca" field from the JSON string stored under "ll": for "ll" = {"ca":"42"} it
     * returns "42". It returns "" when the map is null, the key is absent, or parsing or getString
     * throws JSONException.
     */
    private fun getRequestPushID(extras: Map<*, *>?): String {
        if (extras != null) {
            if (extras.containsKey("ll")) {
                try {
                    val llPayload = extras["ll"].toString()
                    val ca = JSONObject(llPayload)
                    return ca.getString("ca")
                } catch (e: JSONException) {
                    Log.d(TAG, "JSONException while trying to set push ID" + e.message)
                }
            }
        }
        return ""
    }

    /**
     * Any Throwable from Localytics is logged and swallowed, so a failed registration does not
     * crash the service.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("EcFCMInstanceIDService", "Refreshed token: $token")
        try {
            Localytics.setPushRegistrationId(token)
        } catch (t: Throwable) {
            Log.e("Temp", "Unable to set push registration ID due to error", t)
        }

    }

    companion object {

        private const val TAG = "EcFirebaseMessaging"
    }
}
