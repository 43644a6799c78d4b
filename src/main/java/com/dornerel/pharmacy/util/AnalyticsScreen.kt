/*
 * Each screen carries its analytics path segments as a vararg array; getPagePath builds a PagePath
 * from the channel in PharmacyDataHelper.moduleData, or an empty string when that data or its
 * channel is null, followed by the segments in declared order.
 */
package com.dornerel.pharmacy.util

import com.obdaria.core.analytics.analytics.model.PagePath

enum class AnalyticsScreen(vararg val path: String) {
    PHARMACY_HOME("pharmacy-scheduler", "home"),
    COVID19_ELIGIBLE("pharmacy-scheduler", "", "step-1"),
    COVID19_INFO("pharmacy-scheduler", "", "step-2"),
    VACCINE_SCHEDULER("pharmacy-scheduler", "", "step-3"),
    SHOPPER_INFO("pharmacy-scheduler", "", "step-4"),
    INSURANCE_INFO("pharmacy-scheduler", "", "step-5"),
    MEDICAL_QUESTIONNAIRE("pharmacy-scheduler", "", "step-6"),
    CONFIRMATION("pharmacy-scheduler", "", "step-7"),
    THANK_YOU("pharmacy-scheduler", "", "step-8");

    fun getPagePath(): PagePath {
        val channel = PharmacyDataHelper.moduleData?.channel ?: ""
        return PagePath(channel, *path)
    }
}
