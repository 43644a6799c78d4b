/*
 * Holds one subscription record as Gson reads it from JSON, with one property per key and each key
 * fixed by its @SerializedName. No logic runs here. Fees, basket sizes and dates stay as the raw
 * strings received, while counts, ids and flags keep JSON's numbers and booleans. The nested
 * cwmsTenders object is mapped by SubscriptionPaymentTenders. Implementing Serializable lets a
 * whole instance go through Java serialization.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor, and any key missing from the JSON stays null; callers must null-check each field.
 * Properties typed Any receive whatever Gson builds for that JSON value, such as a String, by
 * default a Double for a number, or a map for an object. Renaming a property is harmless, but
 * editing an annotation string changes which JSON key fills it. Java serialization succeeds only
 * if SubscriptionPaymentTenders and the values held in Any fields are serializable too.
 */
data class CreateSubscriptionRoot(
    @SerializedName("serviceType")
    val serviceType: Int? = null,
    @SerializedName("gid")
    val gid: String? = null,
    @SerializedName("curentPlanExpiryDate")
    val curentPlanExpiryDate: String? = null,
    @SerializedName("fee")
    val fee: String? = null,
    @SerializedName("enrollmentDate")
    val enrollmentDate: String? = null,
    @SerializedName("initialTrialInDays")
    val initialTrialInDays: Int? = null,
    @SerializedName("pendingSubsCode")
    val pendingSubsCode: String? = null,
    @SerializedName("shopSiteCustomerID")
    val shopSiteCustomerID: Any? = null,
    @SerializedName("autoEnroll")
    val autoEnroll: Boolean? = null,
    @SerializedName("createdOn")
    val createdOn: String? = null,
    @SerializedName("subscriptionCode")
    val subscriptionCode: String? = null,
    @SerializedName("durationInMonth")
    val durationInMonth: Int? = null,
    @SerializedName("modifiedOn")
    val modifiedOn: Any? = null,
    @SerializedName("pendingFee")
    val pendingFee: String? = null,
    @SerializedName("minBasketSize")
    val minBasketSize: String? = null,
    @SerializedName("lastPaymentDate")
    val lastPaymentDate: Any? = null,
    @SerializedName("autoRenew")
    val autoRenew: Boolean? = null,
    @SerializedName("signupFee")
    val signupFee: String? = null,
    @SerializedName("modifiedBy")
    val modifiedBy: Any? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("prorateCancellation")
    val prorateCancellation: Boolean? = null,
    @SerializedName("shopSiteOrderCount")
    val shopSiteOrderCount: Int? = null,
    @SerializedName("email")
    val email: Any? = null,
    @SerializedName("pendingRenewalDate")
    val pendingRenewalDate: String? = null,
    @SerializedName("signupDate")
    val signupDate: String? = null,
    @SerializedName("cwmsTenders")
    val cwmsTenders: SubscriptionPaymentTenders? = null,
    @SerializedName("newSubscriber")
    val newSubscriber: Boolean? = null,
    @SerializedName("fuelSurchargeWaived")
    val fuelSurchargeWaived: Boolean? = null,
    @SerializedName("orderCount")
    val orderCount: Int? = null,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("receiveEmail")
    val receiveEmail: Boolean? = null,
    @SerializedName("renewalDate")
    val renewalDate: String? = null,
    @SerializedName("version")
    val version: Int? = null,
    @SerializedName("serviceFeeWaived")
    val serviceFeeWaived: Boolean? = null,
    @SerializedName("initialMinBasketSize")
    val initialMinBasketSize: String? = null,
    @SerializedName("cancellationGracePeriod")
    val cancellationGracePeriod: Int? = null,
    @SerializedName("isPlanChangeAvailable")
    val isPlanChangeAvailable: Boolean? = null,
    @SerializedName("deliveryFeeWaived")
    val deliveryFeeWaived: Boolean? = null,
    @SerializedName("initialOrderAmtOff")
    val initialOrderAmtOff: String? = null,
    @SerializedName("statusId")
    val statusId: Int? = null,
    @SerializedName("createdBy")
    val createdBy: String? = null,
    @SerializedName("subscriptionType")
    val subscriptionType: String? = null,
    @SerializedName("initialOrderCount")
    val initialOrderCount: Int? = null,
    @SerializedName("status")
    val status: String? = null
) : Serializable
