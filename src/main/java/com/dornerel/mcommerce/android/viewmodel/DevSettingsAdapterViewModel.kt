/*
 * Exposes one DevSettingsObject to data binding as a title, a description and a switch value. Each
 * getter reads the object when called, so reassigning devSettingsObject affects later reads.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import com.dornerel.mcommerce.android.model.DevSettingsObject

class DevSettingsAdapterViewModel(var devSettingsObject: DevSettingsObject) :
    BaseObservableViewModel() {
    @Bindable
    fun getTitle(): String {
        // A null featureName becomes the text "null", both here and in the description.
        return devSettingsObject.featureName.toString()
    }

    @Bindable
    fun getDesc(): String {
        return "This flag is to enable ${devSettingsObject.featureName}"
    }

    @Bindable
    fun getType(): Boolean? {
        // Null when the feature has no value set.
        return devSettingsObject.featureValue
    }

}
