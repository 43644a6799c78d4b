/*
 * Gson model for an aggregate's identity, revision and preference list, with every field null when
 * its key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this object also needs each Preferences element to be serializable.
 */
data class SubscriptionsDetails(

    @SerializedName("aggregateId")
    val aggregateId: String? = null,

    @SerializedName("aggregateType")
    val aggregateType: String? = null,

    @SerializedName("aggregateRevision")
    val aggregateRevision: Int? = null,

    @SerializedName("preferences")
    val preferences: ArrayList<Preferences>? = null


) : Serializable {


}
