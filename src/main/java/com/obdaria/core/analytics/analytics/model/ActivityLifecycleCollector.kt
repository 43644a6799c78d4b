package com.obdaria.core.analytics.analytics.model

/**
 * Implemented by an activity that adds its own context data to the lifecycle data collected when
 * it resumes.
 */
interface ActivityLifecycleCollector {
    /**
     * Both the map and its values are nullable, so an implementation may return null.
     */
    val onResumeContextMap: Map<String, Any?>?
}
