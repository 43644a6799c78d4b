/*
 * Key that selects the feature-flag entry among a module's network configs.
 */
package com.dornerel.core.component.featureFlags.repository

const val FEATURE_FLAG_NETWORK_CONFIG = "feature_flag_network_config"
