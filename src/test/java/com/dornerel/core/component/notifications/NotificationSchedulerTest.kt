package com.dornerel.core.component.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dornerel.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.Executors

// WorkManager compares run times with System.currentTimeMillis, which follows the looper clock only in
// instrumented classes. A plain application: the app's own would set WorkManager up before the test does.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.work"], application = android.app.Application::class)
class NotificationSchedulerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun reservationReminderIsPostedWhenItsDelayHasPassed() {
        // Set up here because the plain application configured above leaves WorkManager
        // uninitialised.
        WorkManager.initialize(
            context,
            Configuration.Builder()
                // the app declares play services, and WorkManager then reads this process as a secondary one
                .setDefaultProcessName(android.app.Application.getProcessName())
                .setExecutor(Executors.newSingleThreadExecutor())
                .setTaskExecutor(Executors.newSingleThreadExecutor())
                .build()
        )
        // The shadow of this manager records every posted notification.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Delay is 60_000 ms, so nothing may post before 60 s of looper time.
        NotificationScheduler.schedule("Your slot", "Your delivery window is reserved", R.drawable.ic_confirmed, 60_000L, TAG)
        assertEquals(WorkInfo.State.ENQUEUED, reminderState())
        // Advancing the clock before the delayed start is posted would skip past nothing.
        awaitGreedySchedule()
        // At 30 s of the 60 s delay, no notification may exist yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(0, shadowOf(notificationManager).allNotifications.size)

        // The greedy scheduler's delay runs on the main looper; the worker then runs on the executor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // 30 s + 31 s = 61 s passes the 60 s delay.
        assertEquals(WorkInfo.State.SUCCEEDED, finishedState())
        val posted = shadowOf(notificationManager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Your slot", shadowOf(posted[0]).contentTitle)
    }

    /** Enqueueing runs on the task executor; it ends by posting the delayed start to the main looper. */
    private fun awaitGreedySchedule() {
        val looper = shadowOf(Looper.getMainLooper())
        // A main-looper task due at least 59 s ahead shows the 60 s start was posted. The 1 s
        // margin covers time spent enqueueing.
        val due = Duration.ofMillis(SystemClock.uptimeMillis()).plusSeconds(59)
        // Gives up silently after 400 × 50 ms = 20 s. The later assertions then fail.
        repeat(400) {
            if (looper.lastScheduledTaskTime >= due) return
            Thread.sleep(50)
        }
    }

    /**
     * single() fails if the tag matches zero or several work items.
     */
    private fun reminderState() = WorkManager.getInstance(context).getWorkInfosByTag(TAG).get().single().state

    private fun finishedState(): WorkInfo.State {
        repeat(400) {
            // WorkManager posts state updates to the main looper, so it is drained each round.
            shadowOf(Looper.getMainLooper()).idle()
            val state = reminderState()
            if (state.isFinished) return state
            Thread.sleep(50)
        }
        // May return an unfinished state after 20 s, which fails the SUCCEEDED check.
        return reminderState()
    }

    private companion object {
        const val TAG = "RESERVATION_REMINDER_TAG"
    }
}
