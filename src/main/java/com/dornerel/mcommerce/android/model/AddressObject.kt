/*
 * Mutable address holder with a type, street lines, city, state, zip and phone list, all nullable
 * and null by default.
 */
package com.dornerel.mcommerce.android.model

data class AddressObject(

    var addressType: AddressTypeObject? = null,

    var address1: String? = null,

    var address2: String? = null,

    var zipCode: String? = null,

    var city: String? = null,

    var state: String? = null,

    var phone: ArrayList<PhoneObject>? = null

)
