/*
 * Holds a process-wide app launch timer value, exposed to Java as a static.
 */
package com.dornerel.core.component.measurement

class MeasurementConstants {
    companion object {
        @JvmStatic
        var appLaunchTimer: Long = 0L
    }
}
