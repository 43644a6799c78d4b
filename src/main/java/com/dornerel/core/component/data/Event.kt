package com.dornerel.core.component.data

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds a value that can be taken only once through [getIfPending].
 */
open class Event<out T>(private val value: T) {
    private val pending = AtomicBoolean(true)

    fun getIfPending(): T? {
        // compareAndSet makes the take atomic: if two callers race, exactly one gets the value and
        // every later call returns null.
        return if (pending.compareAndSet(true, false)) {
            value
        } else null
    }

    /**
     * Returns the value even after it was taken and never clears the pending flag.
     */
    fun peek(): T {
        return value
    }

    fun isPending(): Boolean {
        return pending.get()
    }
}
