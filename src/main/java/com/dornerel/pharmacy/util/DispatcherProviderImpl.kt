/*
 * Supplies the standard kotlinx.coroutines dispatchers for each DispatcherProvider slot; Main is
 * typed as MainCoroutineDispatcher, a narrower type that still satisfies the interface.
 */
package com.dornerel.pharmacy.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DispatcherProviderImpl : DispatcherProvider {
    override val Default: CoroutineDispatcher = Dispatchers.Default
    override val IO: CoroutineDispatcher = Dispatchers.IO
    override val Main: MainCoroutineDispatcher = Dispatchers.Main
    override val Unconfined: CoroutineDispatcher = Dispatchers.Unconfined
}
