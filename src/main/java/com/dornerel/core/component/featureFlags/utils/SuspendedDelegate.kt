/*
 * Suspending counterpart of BaseDelegate, for coroutine-based network callbacks.
 */
package com.dornerel.core.component.featureFlags.utils

interface SuspendedDelegate<S> {
    suspend fun onSuccess(response: S)
    suspend fun onError(error: NetworkErrorWrapper)
}
