package com.dornerel.ecom_extension.utils

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.logInfo
import com.obdaria.core.analytics.audit.logVerbose
import com.obdaria.core.analytics.audit.logWarning

object LogAdapterUtils {
    /**
     * Debug log with internal logger
     *
     *
     * @param tag        string contains a log tag
     * @param msg        string contains a log message
     * @param leaveADBreadcrumb if set true add breadcrumb to analytics
     */
    @JvmStatic
    fun debug(tag: String, msg: String, leaveADBreadcrumb: Boolean = false) {
        // With the default of false nothing is left as a breadcrumb; every error path in
        // SignifydUtils passes true explicitly.
        logDebug(tag, msg, leaveADBreadcrumb)
    }

    /**
     * Verbose log with internal logger
     *
     *
     * @param tag        string contains a log tag
     * @param msg        string contains a log message
     * @param leaveADBreadcrumb if set true add breadcrumb to analytics
     */
    @JvmStatic
    fun verbose(tag: String, msg: String, leaveADBreadcrumb: Boolean = false) {
        // SignifydUtils logs success steps at this level and without a breadcrumb.
        logVerbose(tag, msg, leaveADBreadcrumb)
    }

    /**
     * Info log with internal logger
     *
     *
     * @param tag        string contains a log tag
     * @param msg        string contains a log message
     * @param leaveADBreadcrumb if set true add breadcrumb to analytics
     */
    @JvmStatic
    fun info(tag: String, msg: String, leaveADBreadcrumb: Boolean = false) {
        logInfo(tag, msg, leaveADBreadcrumb)
    }

    /**
     * Error log with internal logger
     *
     *
     * @param tag        string contains a log tag
     * @param msg        string contains a log message
     * @param leaveADBreadcrumb if set true add breadcrumb to analytics
     */
    @JvmStatic
    fun error(tag: String, msg: String, leaveADBreadcrumb: Boolean = false) {
        // Used for every failure in SignifydUtils, always with leaveADBreadcrumb set to true.
        logError(tag, msg, leaveADBreadcrumb)
    }

    /**
     * Warning log with internal logger
     *
     *
     * @param tag        string contains a log tag
     * @param msg        string contains a log message
     * @param leaveADBreadcrumb if set true add breadcrumb to analytics
     */
    @JvmStatic
    fun warning(tag: String, msg: String, leaveADBreadcrumb: Boolean = false) {
        logWarning(tag, msg, leaveADBreadcrumb)
    }
}
