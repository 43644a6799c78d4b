package com.dornerel.android.network.api

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Network handler with a suspending path beside the callback one: the request runs on the IO
 * dispatcher and the outcome is handed to returnSuspendedResult or returnSuspendedError on the
 * caller's coroutine.
 */
abstract class NWHandler<T> : BaseNWHandler<T>() {

    /**
     * Returns Unit once a result went to returnSuspendedResult, and null when the request failed
     * (the error went to returnSuspendedError) or had no URL.
     */
    open suspend fun startSuspendedNwConnection(withLogging: Boolean = false): Unit? {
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
