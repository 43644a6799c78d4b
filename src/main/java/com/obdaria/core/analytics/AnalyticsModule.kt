package com.obdaria.core.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.obdaria.core.analytics.adobe.AdobeAnalyticsConfiguration
import com.obdaria.core.analytics.analytics.AnalyticsEngine
import com.obdaria.core.analytics.analytics.config.AdobeLaunchConfiguration
import com.obdaria.core.analytics.audit.AppDynamicsConfiguration
import com.obdaria.core.analytics.audit.AuditEngine
import com.obdaria.core.analytics.review.ApptentiveConfiguration
import com.obdaria.core.analytics.review.ReviewEngine
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

// Tag for the module
const val MODULE_TAG = "AModule"

// Tag for the analytics module
const val ANALYTICS_TAG = "$MODULE_TAG.Analytics"

// Tag for Audit
const val AUDIT_TAG = "$MODULE_TAG.Audit"

// Tag for Deep Link
const val DEEP_LINK_TAG = "$MODULE_TAG.DeepLink"

// Tag for Reviews
const val REVIEW_TAG = "$MODULE_TAG.Review"

private const val THREAD_COUNT = 3
private const val THREAD_GROUP_NAME = "SFWYAnalyticsThreadGroup"
private const val THREAD_NAME = "AnalyticsThread"

/**
 * Runs the task on the shared computation executor; the returned Future lets callers wait for or
 * cancel it, and any exception thrown surfaces only through that Future.
 */
fun runOnPool(task: () -> Unit): Future<*> {
    return AnalyticsModule.computationExecutor.submit(Runnable {
        task()
    })
}

/**
 * The module's entry point: holds the engines (audit, analytics, review) and the shared thread
 * pool they report on. The application starts it once with [init]; until then every engine call
 * is a no-op for its SDKs.
 */
object AnalyticsModule {

    @JvmField
    val AUDIT = AuditEngine()

    @JvmField
    val REVIEW = ReviewEngine()

    internal val ANALYTICS = AnalyticsEngine()

    /**
     * A small fixed pool of daemon threads in their own group, so analytics work never holds up
     * the main thread or keeps the process alive.
     */
    @JvmStatic
    val computationExecutor: ExecutorService = Executors.newFixedThreadPool(THREAD_COUNT, object : ThreadFactory {
        private val group = ThreadGroup(THREAD_GROUP_NAME)
        private val count = AtomicInteger()

        override fun newThread(runnable: Runnable): Thread =
            Thread(group, runnable, "$THREAD_NAME-${count.incrementAndGet()}").apply { isDaemon = true }
    })

    /**
     * Starts the engines in order: audit first, so the others can already log and report errors
     * through it, then analytics and review. A null configuration leaves that SDK off. Activity
     * resumes and pauses are then passed to the analytics engine for lifecycle collection.
     */
    @JvmStatic
    @JvmOverloads
    fun init(
        application: Application,
        debugLogging: Boolean,
        appDynamicsConfig: AppDynamicsConfiguration? = null,
        adobeAnalyticsConfig: AdobeAnalyticsConfiguration? = null,
        adobeLaunchConfig: AdobeLaunchConfiguration? = null,
        apptentiveConfig: ApptentiveConfiguration? = null
    ) {
        AUDIT.init(application, debugLogging, appDynamicsConfig)
        ANALYTICS.init(application, debugLogging, adobeAnalyticsConfig, adobeLaunchConfig)
        REVIEW.init(application, debugLogging, apptentiveConfig)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = ANALYTICS.onActivityResumed(activity)
            override fun onActivityPaused(activity: Activity) = ANALYTICS.onActivityPaused(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
