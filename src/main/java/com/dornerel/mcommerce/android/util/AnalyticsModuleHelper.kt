package com.dornerel.mcommerce.android.util

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.reportMetric
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.core.analytics.review.fireTag
import com.obdaria.core.analytics.runOnPool
import java.util.concurrent.Future

/**
 * The app's calls into the analytics module: screen timers by the screens' audit (ad) names, review
 * tags and metrics, and the pool all reporting runs on.
 */
object AnalyticsModuleHelper {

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
        reportMetric(name, value.toLong())
    }
}
