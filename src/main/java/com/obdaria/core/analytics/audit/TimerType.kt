package com.obdaria.core.analytics.audit

import com.obdaria.core.analytics.R

/**
 * The type of [startTimer] to be started with a given string name. This prefixes or suffixes
 * some context to the string name
 * */
enum class TimerType(val stringRes: Int) {
    /**
     * Each resource is passed the timer name as its one format argument by AuditEngine.
     */
    TIME_SPENT(R.string.time_spent),
    LOADING_TIME(R.string.loading_time)
}
