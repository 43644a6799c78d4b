package com.obdaria.core.analytics.appdynamics

import com.appdynamics.eumagent.runtime.Instrumentation
import com.obdaria.core.analytics.AnalyticsModule

/**
 * Direct App Dynamics reports of the model classes, sent only when the audit engine started the SDK
 */
object AppDynamicsAnalytics {

    /**
     * Leaves a breadcrumb with the given [mode] (the SDK's visibility level of the breadcrumb)
     */
    @JvmStatic
    fun leaveBreadCrumb(message: String, mode: Int) {
        // Nothing is recorded unless AUDIT.appDynamics is set, and a breadcrumb left before then
        // is dropped rather than queued.
        if (AnalyticsModule.AUDIT.appDynamics) Instrumentation.leaveBreadcrumb(message, mode)
    }
}
