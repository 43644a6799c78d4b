/*
 * Answers from each enum constant's compiled-in enabled flag.
 */
package com.dornerel.pharmacy.util

class FeatureToggleProviderImpl : FeatureToggleProvider {
    override fun isToggleEnabled(feature: FeaturesPharmacy): Boolean {
        return feature.enabled
    }
}
