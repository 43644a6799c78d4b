package com.obdaria.core.analytics

import java.util.concurrent.Future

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
