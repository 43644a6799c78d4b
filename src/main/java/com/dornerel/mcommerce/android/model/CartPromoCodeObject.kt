/*
 * Mutable holder for a promo-code result: two flags, a message, required products keyed by int and
 * promo codes keyed by string.
 */
package com.dornerel.mcommerce.android.model

import android.util.SparseArray

import java.util.HashMap

data class CartPromoCodeObject(var isLimitExceeded:Boolean = false,
                               var isFirstTimeShopper:Boolean = false,
                               var message:String? = null,
                               var requiredProducts:SparseArray<String>? = null,
                               var promoCodes: HashMap<String, String>? = null)
{
    fun addApromoCode(key:String, desc:String)
    {
        // The map is created on first add, and a repeated key replaces the earlier description.
        if (promoCodes == null) promoCodes = HashMap()
        promoCodes?.put(key, desc)
    }

    fun addAProduct(key:Int, product:String)
    {
        // Lazily created like promoCodes.
        if (requiredProducts == null) requiredProducts = SparseArray()
        requiredProducts?.put(key, product)
    }
}
