/*
 * Schedules one-off local notifications through WorkManager and posts them when the delayed work
 * runs. schedule packs the notification fields into input Data, cancels earlier work with the same
 * tag and enqueues a request delayed by the given milliseconds. doWork then posts the
 * notification, with a tap target when an activity class was given. For a background-only
 * notification it instead fails with an output marker while the app is in the foreground.
 * setListener reports that marker to a callback.
 */
package com.dornerel.core.component.notifications

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

class NotificationScheduler(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun schedule(
            title: String,
            content: String,
            iconResource: Int,
            duration: Long,
            tag: String,
            onBackground: Boolean = false,
            activityClass: Class<out Activity>? = null
        ) {
            // The id lies in 0 to 99; for example, a draw of 0.4237 gives 42. Two notifications
            // drawing the same id replace each other on screen.
            val id = (SecureRandom().nextDouble() * 100).toInt()
            val data = Data.Builder()
                .putString(EXTRA_TAG, tag)
                .putString(EXTRA_TITLE, title)
                .putString(EXTRA_TEXT, content)
                .putInt(EXTRA_ID, id)
                .putInt(EXTRA_ICON, iconResource)
                .putBoolean(EXTRA_ON_BACKGROUND, onBackground)
            activityClass?.let {
                // Data holds only primitives and strings, so the class name is stored and doWork
                // loads the class again from it.
                data.putString(EXTRA_ACTIVITY_CLASS, it.name)
            }

            val notificationWorker = OneTimeWorkRequest.Builder(NotificationScheduler::class.java)
                .setInitialDelay(duration, TimeUnit.MILLISECONDS)
                .addTag(tag)
                .setInputData(data.build())
                .build()
            // Keeps one pending notification per tag. pruneWork also drops finished work records,
            // so setListener stops seeing earlier results.
            cancel(tag)
            WorkManager.getInstance().enqueue(notificationWorker)
        }

        @JvmStatic
        fun setListener(tag: String, lifecycleOwner: LifecycleOwner, callBack: OnAppOnForegroundCallBack) {
            val lD: LiveData<List<WorkInfo>> =
                WorkManager.getInstance().getWorkInfosByTagLiveData(tag)
            lD.observe(lifecycleOwner, Observer {
                // Only the first WorkInfo for the tag is checked. Its output holds
                // EXTRA_ON_BACKGROUND only when doWork skipped posting, and the callback can fire
                // on each LiveData emission.
                if (it.isNullOrEmpty()) return@Observer
                val output = it[0].outputData
                if (output.keyValueMap.containsKey(EXTRA_ON_BACKGROUND)) {
                    callBack.onAppOnForeground(it[0])
                }
            })
        }

        @JvmStatic
        fun cancel(tag: String) {
            WorkManager.getInstance().cancelAllWorkByTag(tag)
            WorkManager.getInstance().pruneWork()
        }

        const val EXTRA_TAG = "NOTIFICATION_SCHEDULER_TAG"
        const val EXTRA_TITLE = "title"
        const val EXTRA_TEXT = "text"
        const val EXTRA_ID = "id"
        const val EXTRA_ICON = "iconResourceId"
        const val EXTRA_ON_BACKGROUND = "onBackground"
        const val EXTRA_ACTIVITY_CLASS = "activityClass"

        private const val CHANNEL_ID = "default"
    }

    override fun doWork(): Result {
        val isAppOnBackground = inputData.getBoolean(EXTRA_ON_BACKGROUND, false)
        // Skips only when onBackground was requested and a process of this app is in the
        // foreground. setListener checks the output key, not its text.
        if (isAppOnForeground() && isAppOnBackground) {
            val data = workDataOf(EXTRA_ON_BACKGROUND to "App on Foreground")
            return Result.failure(data)
        }

        // Absent inputs fall back to empty text, and to zero for id and icon.
        val tag = inputData.getString(EXTRA_TAG) ?: ""
        val title = inputData.getString(EXTRA_TITLE) ?: ""
        val text = inputData.getString(EXTRA_TEXT) ?: ""
        val id = inputData.getInt(EXTRA_ID, 0)
        val iconResource = inputData.getInt(EXTRA_ICON, 0)
        val activityCanonicalName = inputData.getString(EXTRA_ACTIVITY_CLASS)
        var activity: Class<*>? = null
        activityCanonicalName?.let {
            if (it.isNotEmpty()) {
                // Class.forName throws if the stored name no longer resolves, and then no
                // notification is posted.
                activity = Class.forName(activityCanonicalName)
            }
        }
        sendNotification(title, text, tag, id, iconResource, activity)
        return Result.success()
    }

    private fun sendNotification(title: String, text: String, tag: String, id: Int, iconResource: Int, activity: Class<*>? = null) {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26. Creating the same channel again on every send leaves an
        // existing one unchanged.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel =
                NotificationChannel(CHANNEL_ID, "Default", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setSmallIcon(iconResource)
            .setAutoCancel(true)

        activity?.let {
            val intent = Intent(applicationContext, activity)
            // The id and tag extras let the opened activity tell which notification launched it.
            intent.putExtra("id", id)
            intent.putExtra(EXTRA_TAG, tag)

            // The activity's declared parent goes under it on the back stack. Request code 0 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent for equal intents and updates its
            // extras to the latest ones.
            val resultPendingIntent = TaskStackBuilder.create(applicationContext).run {
                addNextIntentWithParentStack(intent)
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            notificationBuilder.setContentIntent(resultPendingIntent)
        }
        // Posting with an id that is already shown replaces that notification.
        notificationManager.notify(id, notificationBuilder.build())
    }

    private fun isAppOnForeground(): Boolean {
        val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses
        // Returns true only when a running process named after the package has foreground
        // importance.
        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                appProcess.processName == applicationContext.packageName
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Implemented by callers of setListener to learn that a background-only notification was
     * skipped.
     */
    interface OnAppOnForegroundCallBack {
        fun onAppOnForeground(workInfo: WorkInfo)
    }
}
