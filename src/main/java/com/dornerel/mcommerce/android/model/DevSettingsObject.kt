/*
 * Holds a mutable feature name and a Boolean value, both null by default.
 */
package com.dornerel.mcommerce.android.model

data class DevSettingsObject(
        var featureName: String? = null,
        var featureValue: Boolean? = null)
