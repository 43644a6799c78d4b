/*
 * Exposes an AisleObject's name and imageUrl as bindable read-only properties, read from the
 * object on each get instead of being cached.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import com.dornerel.mcommerce.android.model.AisleObject

class ClubCardAdapterViewModel (private val aisleObject: AisleObject) : BaseObservableViewModel() {
    @get:Bindable
    val name: String?
        get() = aisleObject.name

    @get:Bindable
    val image: String?
        get() = aisleObject.imageUrl
}
