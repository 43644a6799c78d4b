package com.dornerel.mcommerce.android.util

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers each set value at most once, so a config change or re-subscription does not replay the
 * last event.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private var TAG = SingleLiveEvent::class.java.simpleName
    }

    /**
     * Set on every setValue and cleared by the first observer callback that claims it.
     */
    private val pending = AtomicBoolean(false)

    /**
     * Adds the [observer] to observe this [LiveData], meaning when this LiveData's value is set
     * via setValue, the [observer] will only be called if there
     * are pending updates.
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // Only one wrapped observer can win the compareAndSet, so further observers never see the
        // value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Must be set before super.setValue, which dispatches synchronously to observers that then
        // check the flag.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Fires the event with no payload.
     */
    @MainThread
    fun call() {
        // Observers receive Unit rather than null: lifecycle's Observer is a Kotlin interface now,
        // and the lambdas observing an event of Any check their argument for null.
        @Suppress("UNCHECKED_CAST")
        value = Unit as T
    }

}
