package com.obdaria.core.analytics.audit

/**
 * A [AppDynamicsConfiguration] object holds the configuration needed to start App Dynamics
 *
 * @param key holds the specified api key used to configure with the module
 * */
data class AppDynamicsConfiguration(val key: String)
