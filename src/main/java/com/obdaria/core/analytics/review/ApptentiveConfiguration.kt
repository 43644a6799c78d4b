package com.obdaria.core.analytics.review

/**
 * This configuration will enables In App Review Capability with ApptentiveSDK
 * @param apiKey
 * @param apiSignature
 */
data class ApptentiveConfiguration(val apiKey: String, val apiSignature: String) {}
