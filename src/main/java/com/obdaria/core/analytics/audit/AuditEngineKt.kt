/*
 * Top-level functions that pass each call on to the AUDIT engine from AnalyticsModule, so callers
 * need no engine reference. The annotation fixes the Java class name as AuditEngineKt.
 * MAX_LOG_LENGTH sets the chunk size for AuditEngine.log, so a 9000-character message is written
 * as pieces of 4000, 4000 and 1000.
 */
@file:JvmName("AuditEngineKt")

package com.obdaria.core.analytics.audit

import com.obdaria.core.analytics.AnalyticsModule.AUDIT

/***
 * Top-level shortcuts to the module's audit engine
 * */

// Time.
internal const val MAX_LOG_LENGTH = 4000


/**
 * Java callers get overloads taking one, two or three arguments, with defaults of TIME_SPENT and
 * no breadcrumb.
 */
@JvmOverloads
fun startTimer(
    name: String?,
    timerType: TimerType? = TimerType.TIME_SPENT,
    postBreadcrumb: Boolean = false
) {
    AUDIT.startTimer(name, timerType, postBreadcrumb)
}

@JvmOverloads
fun stopTimer(
    name: String?,
    timerType: TimerType? = TimerType.TIME_SPENT
) {
    // Pass the same timerType used in startTimer, because both calls build the timer name from
    // that type's string resource.
    AUDIT.stopTimer(name, timerType)
}

// Report.
fun reportError(throwable: Throwable) {
    // The error is logged through the engine's error method, and it reaches AppDynamics only if
    // init started it.
    AUDIT.reportError(throwable)
}

fun reportMetric(key: String, value: Long) {
    AUDIT.reportMetric(key, value)
}

fun addSession(name: String, value: String) {
    AUDIT.addSession(name, value)
}

// Logging.
@JvmOverloads
fun logDebug(tag: String, msg: String, postBreadcrumb: Boolean = false) {
    AUDIT.debug(tag, msg, postBreadcrumb)
}

@JvmOverloads
fun logVerbose(tag: String, msg: String, postBreadcrumb: Boolean = false) {
    AUDIT.verbose(tag, msg, postBreadcrumb)
}

@JvmOverloads
fun logInfo(tag: String, msg: String, postBreadcrumb: Boolean = false) {
    AUDIT.info(tag, msg, postBreadcrumb)
}

@JvmOverloads
fun logError(tag: String, msg: String, postBreadcrumb: Boolean = false) {
    AUDIT.error(tag, msg, postBreadcrumb)
}

@JvmOverloads
fun logWarning(tag: String, msg: String, postBreadcrumb: Boolean = false) {
    AUDIT.warning(tag, msg, postBreadcrumb)
}
