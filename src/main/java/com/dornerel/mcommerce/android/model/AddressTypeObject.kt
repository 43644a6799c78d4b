/*
 * Address type holder carrying only a nullable name, null by default.
 */
package com.dornerel.mcommerce.android.model

data class AddressTypeObject(

    var name: String? = null
)
