/*
 * Exposes main, IO, default and unconfined coroutine dispatchers behind a replaceable interface.
 */
package com.dornerel.pharmacy.util

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val Main: CoroutineDispatcher
    val IO: CoroutineDispatcher
    val Default: CoroutineDispatcher
    val Unconfined: CoroutineDispatcher
}
