package com.obdaria.core.analytics.audit

import android.app.Application
import com.appdynamics.eumagent.runtime.Instrumentation
import android.util.Log

/**
 * The Audit Engine handles all the third party SDKs responsible
 * for general auditing of performance & issues of an application
 *
 * These third party SDKs include:
 *  - App Dynamics
 * */
class AuditEngine {
    var debugLogging = false
    var appDynamics = false
    var application: Application? = null

    /**
     * Initiates the auditing ability
     *
     * Sets up the Audit engine, and all the SDKs under its umbrella to do
     * so by initializing each SDK with the appropriate dependencies, state, and events
     * that it needs to make such an initialization.
     *
     * If a configuration is missing, the SDK isn't initialized
     *
     * @param application the application lifecycle that holds a unique context.
     * @param debugLogging whether or not to use debug logging of the process
     * @param appDynamicsConfig the configuration object, not set indicates no initialization
     * should occur
     * */
    fun init(
        application: Application,
        debugLogging: Boolean,
        appDynamicsConfig: AppDynamicsConfiguration?
    ) {
        this.debugLogging = debugLogging
        this.application = application
        // debugLogging is assigned first so that the setup messages are already logged according
        // to the new setting.
        debug("AModule", "Beginning Audit setup in AnalyticsModule!")
        if (appDynamicsConfig != null) {
            try {
                // appDynamics stays false if start throws, so every later Instrumentation call is
                // skipped.
                Instrumentation.start(appDynamicsConfig.key, application)
                appDynamics = true
                debug("AModule.Audit", "AppDynamics initiated!")
            } catch (e: IllegalStateException) {
                error(
                    "AModule.Audit",
                    "Unable to start AppDynamics. with an exception: $e"
                )
            }
        } else {
            debug("AModule.Audit", "AppDynamics not initiated!")
        }
        debug(
            "AModule",
            "Audit setup finished in AnalyticsModule. SDKs used: ${if (appDynamics) "AppDynamics" else ""}"
        )
    }

    /**
     * Adds a session value with the given name string
     *
     * @param name the name of the session value
     * @param value the session value
     */
    fun addSession(name: String, value: String) {
        if (appDynamics) Instrumentation.setUserData(name, value)
    }

    /**
     * Starts a timer with the given string name.
     *
     * Note: a `stopTimer` should be called with a itr parameter that equals the result of the
     * context string resource in addition to the string name if the client would like to have the
     * information distinguished in App Dynamics
     *
     * @param name cannot be empty
     */
    fun startTimer(name: String?, timerType: TimerType? = TimerType.TIME_SPENT, postBreadcrumb: Boolean = false) {
        if (!name.isNullOrBlank()) {
            if (appDynamics) {
                Instrumentation.startTimer(
                    timerType?.let { application?.getString(it.stringRes, name) } ?: name
                )
            }
            // The breadcrumb uses the bare name, not the name formatted for the timer.
            if (postBreadcrumb) postBreadcrumb(name)
        }
    }

    /**
     * Stops the timer associated with the name given
     *
     * Completes the name with the context of [timerType], if one is given
     * */
    fun stopTimer(
        name: String?,
        timerType: TimerType? = TimerType.TIME_SPENT
    ) {
        // The name must be formatted with the same timerType given to startTimer, or the SDK sees
        // a different timer name.
        if (!name.isNullOrBlank() && appDynamics) Instrumentation.stopTimer(
            timerType?.let { application?.getString(it.stringRes, name) } ?: name
        )
    }

    /**
     * Breadcrumbs are products of a report. The reporting of these will occur to App Dynamics
     *
     * @param message the brief description of the breadcrumb
     */
    private fun postBreadcrumb(message: String) {
        // The breadcrumb is always posted with the level value 1.
        if (appDynamics) Instrumentation.leaveBreadcrumb(
            message, 1
        )
    }

    /**
     * Logs the error with the given [throwable] information and reports it to App Dynamics.
     *
     * @param throwable holds the information about the user's error
     */
    fun reportError(throwable: Throwable) {
        // If the throwable has no message, its toString is used so the log line is never null.
        val message = throwable.message ?: throwable.toString()
        error(
            "AModule.Audit",
            message
        )
        // The error is always logged (when debugLogging is on) but reported to the SDK only if it
        // started.
        if (appDynamics) Instrumentation.reportError(
            throwable,
            2
        )
    }

    /**
     * Report a metric [key] with the given [value] to App Dynamics.
     *
     * @param key is the metric to be reported
     * @param value the value of the given metric
     */
    fun reportMetric(key: String, value: Long) {
        if (appDynamics) Instrumentation.reportMetric(key, value)
    }

    /***
     * A call to log a debug type of log message
     *
     * @param tag the base tag for the debug sequence
     * @param msg the message to be logged
     * @param postBreadcrumb whether or not to post a breadcrumb to third-party SDKs that support
     * it.
     * */
    fun debug(tag: String, msg: String, postBreadcrumb : Boolean = false) {
        // The breadcrumb is posted even when debugLogging is off, since only the log line depends
        // on that flag.
        if (postBreadcrumb) postBreadcrumb("$tag: $msg")
        if (debugLogging) log(tag, msg) { t, m -> Log.d(t, m) }
    }

    /***
     * A call to log a verbose type of log message
     *
     * @param tag the base tag for the debug sequence
     * @param msg the message to be logged
     * @param postBreadcrumb whether or not to post a breadcrumb to third-party SDKs that support
     * it.
     * */
    fun verbose(tag: String, msg: String, postBreadcrumb : Boolean = false) {
        if (postBreadcrumb) postBreadcrumb("$tag: $msg")
        if (debugLogging) log(tag, msg) { t, m -> Log.v(t, m) }
    }

    /***
     * A call to log a info type of log message
     *
     * @param tag the base tag for the debug sequence
     * @param msg the message to be logged
     * @param postBreadcrumb whether or not to post a breadcrumb to third-party SDKs that support
     * it.
     * */
    fun info(tag: String, msg: String, postBreadcrumb: Boolean = false) {
        if (postBreadcrumb) postBreadcrumb("$tag: $msg")
        if (debugLogging) log(tag, msg) { t, m -> Log.i(t, m) }
    }

    /***
     * A call to log a warning message
     *
     * @param tag the base tag for the debug sequence
     * @param msg the message to be logged
     * @param postBreadcrumb whether or not to post a breadcrumb to third-party SDKs that support
     * it.
     * */
    fun warning(tag: String, msg: String, postBreadcrumb : Boolean = false) {
        if (postBreadcrumb) postBreadcrumb("$tag: $msg")
        if (debugLogging) log(tag, msg) { t, m -> Log.w(t, m) }
    }

    /***
     * A call to log a error type of log message
     *
     * @param tag the base tag for the debug sequence
     * @param msg the message to be logged
     * @param postBreadcrumb whether or not to post a breadcrumb to third-party SDKs that support
     * it.
     * */
    fun error(tag: String, msg: String, postBreadcrumb : Boolean = false) {
        if (postBreadcrumb) postBreadcrumb("$tag: $msg")
        if (debugLogging) log(tag, msg) { t, m -> Log.e(t, m) }
    }

    /***
     * Logs a particular message with a given tag string and the appropriate logger,
     * split into chunks of at most [MAX_LOG_LENGTH] characters
     *
     * @param msg the message to be logged
     * @param tag the tag to be prefixed to
     * @param logger the type of logger to be called
     * */
    fun log(tag: String, msg: String, logger: (tag: String, msg: String) -> Unit) {
        // For example, a 9000 character message becomes chunks of 4000, 4000 and 1000 characters,
        // each logged with the same tag. Recursion depth grows with message length.
        if (msg.length > MAX_LOG_LENGTH) {
            logger(tag, msg.substring(0, MAX_LOG_LENGTH))
            log(tag, msg.substring(MAX_LOG_LENGTH), logger)
        } else {
            logger(tag, msg)
        }
    }
}
