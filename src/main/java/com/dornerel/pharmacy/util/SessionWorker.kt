/*
 * Schedules a session time-out: the request carries a delay in milliseconds, the worker waits that
 * long on the IO dispatcher and then sets PharmacyDataHelper.sessionExpired, and
 * cancelSessionWorker stops it by unique name, so it must be enqueued as unique work under
 * SESSION_WORKER_TAG.
 */
package com.dornerel.pharmacy.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

const val SESSION_WORKER_TAG = "SessionWorker"
private const val KEY_TIME = "time"

fun createSessionWorkerRequest(sessionTimeInMillis: Long): OneTimeWorkRequest {
    val data = Data.Builder().putLong(KEY_TIME, sessionTimeInMillis).build()
    return OneTimeWorkRequest.Builder(SessionWorker::class.java)
        .setInputData(data)
        .build()
}

/**
 * Worker to trigger time-out event
 * by marking the session as expired after the given delay.
 */
class SessionWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result = coroutineScope {
        withContext(Dispatchers.IO) {
            try {
                // A missing value reads as 0, so the delay is skipped and the session expires at
                // once.
                val time = inputData.getLong(KEY_TIME, 0)
                delay(time)
                PharmacyDataHelper.sessionExpired = true
                Result.success()
            } catch (error: Exception) {
                // Cancelling the work during the delay throws a CancellationException, which lands
                // here and leaves the flag unset.
                Result.failure()
            }
        }
    }

}

fun cancelSessionWorker() {
    WorkManager.getInstance().cancelUniqueWork(SESSION_WORKER_TAG)
}
