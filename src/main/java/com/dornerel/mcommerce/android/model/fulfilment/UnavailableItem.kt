/*
 * Item exposed to data binding; visibile starts true and, as an ObservableBoolean, updates bound
 * views when set in place.
 */
package com.dornerel.mcommerce.android.model.fulfilment

import androidx.databinding.ObservableBoolean

data class UnavailableItem(

    val itemId: String? = null,

    val itemType: Int,

    val itemDescription: String? = null,

    val storeId: String? = null,

    var visibile: ObservableBoolean = ObservableBoolean(true),

    var lastItem: Boolean = false

)
