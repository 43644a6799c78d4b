package com.dornerel.android.network.api

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts the requests of a handler: startNwConnection runs it on the IO dispatcher and calls
 * returnResult or returnError there (off the main thread); startSuspendedNwConnection runs it on
 * the IO dispatcher and hands the outcome to returnSuspendedResult or returnSuspendedError on the
 * caller's coroutine.
 */
abstract class NWHandler<T> : BaseNWHandler<T>() {

    @JvmOverloads
    open fun startNwConnection(isDebug: Boolean = false): Job {
        // Each call gets its own scope with no parent, so only the returned Job can cancel it.
        return CoroutineScope(Dispatchers.IO).launch {
            deliver(execute(isDebug))
        }
    }

    /**
     * Returns Unit once a result went to returnSuspendedResult, and null when the request failed
     * (the error went to returnSuspendedError).
     */
    open suspend fun startSuspendedNwConnection(withLogging: Boolean = false): Unit? {
        // Only the blocking request runs on IO. The callbacks below run on the caller's
        // dispatcher.
        val result = withContext(Dispatchers.IO) { execute(withLogging) }
        val error = result.error
        if (error != null) {
            returnSuspendedError(error)
            return null
        }
        returnSuspendedResult(result)
        return Unit
    }

    /**
     * By default the result goes on to returnResult.
     */
    open suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        returnResult(res)
    }

    /**
     * By default the error goes on to returnError.
     */
    open suspend fun returnSuspendedError(error: BaseNetworkError) {
        returnError(error)
    }
}
