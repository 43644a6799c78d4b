package com.dornerel.mcommerce.android.util

import android.app.Application
import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.analytics.config.AdobeLaunchConfiguration
import com.obdaria.core.analytics.audit.AppDynamicsConfiguration
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.reportMetric
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.core.analytics.review.fireTag
import com.obdaria.core.analytics.runOnPool
import com.dornerel.mcommerce.android.R
import java.util.concurrent.Future

/**
 * The app's calls into the analytics module: screen timers by the screens' audit (ad) names, review
 * tags and metrics, and the pool all reporting runs on.
 */
object AnalyticsModuleHelper {

    /**
     * Starts the analytics engines for the app, called once by the application class: audit
     * (AppDynamics) and Adobe Launch with the app's keys from its resources. The legacy Adobe SDK
     * and the review SDK get no configuration, so they stay off.
     */
    @JvmStatic
    fun startAnalytics(application: Application, debugLogging: Boolean) {
        // The banner and channel are read once here. Strings are passed by value, so a later
        // change to DEFAULT_DELIVERY does not reach this configuration.
        AnalyticsModule.init(
            application,
            debugLogging,
            appDynamicsConfig = AppDynamicsConfiguration(application.getString(R.string.analytics_appdynamics_key)),
            adobeLaunchConfig = AdobeLaunchConfiguration(
                appId = application.getString(R.string.analytics_adobe_launch_app_id),
                banner = Settings.GetSingltone().appBanner.hostName,
                appType = application.getString(R.string.analytics_app_type),
                channel = AdobeAnalytics.DEFAULT_DELIVERY,
                isAFSDKEnabled = Features.IS_AFSDK_ENABLED
            )
        )
    }

    /**
     * Runs the reporting task on the module's pool, off the caller's thread.
     */
    @JvmStatic
    fun execute(task: () -> Unit?): Future<*> = runOnPool { task() }

    /**
     * Starts timing how long the screen takes to load; screens without an audit name are not timed.
     */
    @JvmStatic
    fun startScreenLoadTimer(screen: AnalyticsScreen) {
        // The timer is keyed by the audit name, so stopScreenLoadTimer must get the same screen to
        // stop it.
        startTimer(screen.adName, TimerType.LOADING_TIME)
    }

    @JvmStatic
    fun stopScreenLoadTimer(screen: AnalyticsScreen) {
        stopTimer(screen.adName, TimerType.LOADING_TIME)
    }

    /**
     * Starts timing the time spent on the screen, with a breadcrumb when asked.
     */
    @JvmStatic
    fun startScreenTimer(screen: AnalyticsScreen, timerType: TimerType, postBreadcrumb: Boolean) {
        // stopScreenTimer stops only TIME_SPENT, whatever type was started here.
        startTimer(screen.adName, timerType, postBreadcrumb)
    }

    @JvmStatic
    fun stopScreenTimer(screen: AnalyticsScreen) {
        stopTimer(screen.adName, TimerType.TIME_SPENT)
    }

    /**
     * Fires the review tag (event) with no extra data.
     */
    @JvmStatic
    fun fireTag(tag: String) {
        fireTag(tag, emptyMap())
    }

    /**
     * Reports the metric; the audit SDK takes whole numbers, so the fraction is dropped.
     */
    @JvmStatic
    fun reportMetricValue(name: String, value: Double) {
        // toLong drops the fraction toward zero: 2.9 is reported as 2, and -2.9 as -2.
        reportMetric(name, value.toLong())
    }
}
