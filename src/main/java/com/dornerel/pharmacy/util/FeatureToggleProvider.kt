/*
 * Answers whether a given FeaturesPharmacy toggle is on.
 */
package com.dornerel.pharmacy.util

interface FeatureToggleProvider {
    fun isToggleEnabled(feature: FeaturesPharmacy) : Boolean
}
