/*
 * Abstract serializable base for cart offers, holding an offer id and a UPC; each of its three
 * ContentValues builders returns an empty map unless a subclass overrides it.
 */
package com.dornerel.mcommerce.android.model

import android.content.ContentValues

import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class CartOffer() : Serializable
{
    // Gson reads this field from the JSON key omsOfferId.
    @SerializedName("omsOfferId")
    var offerId: String? = null
    var upc: String? = null

    open fun getContentValues() : ContentValues
    {
        return ContentValues()
    }

    open fun getContentValuesForUpdate(): ContentValues
    {
        return ContentValues()
    }

    open fun getUPCContentValues() : ContentValues
    {
        return ContentValues()
    }
}
