/*
 * Fetches feature flags over the network and stores a successful result through
 * FeatureFlagsPreferences, which later flag queries read.
 */
package com.dornerel.core.component.featureFlags.repository

import android.content.Context
import android.os.Parcelable
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.api.HandleGetFeatureFlags
import com.dornerel.core.component.featureFlags.model.FeatureFlagsAPIResponse
import com.dornerel.core.component.featureFlags.preferences.FeatureFlagsPreferences
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

class FeaturesFlagRepository(private val moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>, context: Context) {

    val preferences: FeatureFlagsPreferences = FeatureFlagsPreferences(context)
    suspend fun fetchFeaturesFlag() {
        val delegate = object : SuspendedDelegate<List<FeatureFlagsAPIResponse>?> {
            override suspend fun onSuccess(response: List<FeatureFlagsAPIResponse>?) {
                // A null response or any error leaves the previously saved flags untouched.
                response?.let { preferences.saveFeatures(it) }
            }

            override suspend fun onError(error: NetworkErrorWrapper) {
            }
        }

        // The network config is the second half of the first pair keyed
        // FEATURE_FLAG_NETWORK_CONFIG, or null when moduleConfig has no such pair.
        HandleGetFeatureFlags(
            delegate,
            this.moduleConfig.networkConfigs?.find { it.first == FEATURE_FLAG_NETWORK_CONFIG }?.second
        ).startSuspendedNwConnection(moduleConfig.logging)
    }
}
