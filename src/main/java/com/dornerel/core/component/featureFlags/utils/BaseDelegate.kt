/*
 * Callback pair receiving either a successful response or a wrapped network error.
 */
package com.dornerel.core.component.featureFlags.utils

interface BaseDelegate<S> {
    fun onSuccess(response: S)
    fun onError(error: NetworkErrorWrapper)
}
