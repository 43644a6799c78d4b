/*
 * Posts high-priority notifications for order pick-up through one notification channel.
 * Constructing the helper on API 26 or later registers that channel, with vibration, lights and
 * sound turned off. The channel has to exist before anything is posted to it, so the sending
 * method relies on the constructor having run. sendHighPriorityNotification builds a notification
 * on that channel, tints it with the current banner's primary color and posts it. The notification
 * dismisses itself when tapped.
 */
package com.dornerel.fulfillment.geofence.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.R

class NotificationHelper(base: Context) : ContextWrapper(base) {
    companion object {
        /**
         * The same id is used to create the channel and to post to it. After the system first
         * creates a channel, it keeps the importance and sound set then. Changes to those values
         * in createChannels reach only new installs unless this id changes.
         */
        private const val CHANNEL_ID = "com.dornerel.fulfillmentOrder Pick Up"
        private const val CHANNEL_NAME = "Order Pick Up"

        val bannerLogo: Int
            get() = R.drawable.ic_dug_logo
    }

    init {
        // Notification channels exist only from API 26. Below that level, the builder's priority
        // alone sets how prominent the notification is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels()
        }
    }

    fun sendHighPriorityNotification(
        notificationId: Int,
        title: String?,
        body: String?,
        pendingIntent: PendingIntent
    ) {
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(bannerLogo)
            .setColor(ContextCompat.getColor(applicationContext, Banners.getCurrentBanner().primaryColor))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(body))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        // Posting again with the same notificationId replaces the notification already shown.
        NotificationManagerCompat.from(this).notify(notificationId, builder.build())
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createChannels() {
        val channel =
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        channel.enableVibration(false)
        channel.enableLights(false)
        channel.setSound(null, null)
        channel.description = getString(R.string.order_pickup_channel)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
