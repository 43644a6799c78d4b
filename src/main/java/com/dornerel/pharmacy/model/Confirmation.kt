/*
 * Gson-mapped confirmation and thank-you texts, Serializable so whole instances can be passed
 * where Java serialization is needed; getDescriptionList flattens the optional multi-description
 * map into plain strings.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Confirmation(
    @SerializedName("appointmentNote") val appointmentNote: String,
    @SerializedName("covidAutoBookingMessage") val covidAutoBookingMessage: String,
    @SerializedName("thankyouDescription") val thankyouDescription: String,
    @SerializedName("consentConfirmation") val consentConfirmation: String,
    @SerializedName("eSignature") val eSignature: String,
    @SerializedName("appointmentMessage") val appointmentMessage: String,
    @SerializedName("confirmationTitle") val confirmationTitle: String,
    @SerializedName("textIsRich") val textIsRich: List<Boolean>,
    @SerializedName("thankyouTitle") val thankyouTitle: String,
    @SerializedName("thankyouMultiDescription") val thankyouMultiDescription: Map<String, DescriptionItem>? = null
) : Serializable {
    /**
     * Builds a new list of the non-null descriptionItem values in the map's iteration order, so a
     * map {a: "x", b: null} yields ["x"]; a null map gives an empty list.
     */
    fun getDescriptionList(): List<String> {
        return mutableListOf<String>().apply {
            thankyouMultiDescription?.entries?.forEach {
                // Entries whose descriptionItem is null are skipped rather than added as null.
                it.value.descriptionItem?.let { descriptionItem -> add(descriptionItem) }
            }
        }
    }
}
