/*
 * Holds one subscription record as Gson reads it from JSON, with each property bound to the JSON
 * key named in its annotation. Every property is nullable, and dates, fees and basket sizes stay
 * as raw strings with no parsing or checking here. The class is Serializable, so a whole record
 * can be passed through Java serialization as one object.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson can use. A key missing from the JSON therefore keeps its default: 0 for numbers,
 * false for most flags and null for strings. A key sent as JSON null sets the property to null
 * instead. isPlanChangeAvailable defaults to null rather than false, so a missing key stays
 * separate from an explicit false. Gson matches on the annotation string, not the Kotlin name, so
 * a property can be renamed only if its SerializedName value stays the same. No serialVersionUID
 * is declared, so adding or changing properties changes the computed one, and copies serialized
 * before the change can no longer be read back.
 */
data class CancelSubscriptionData(

    @field:SerializedName("serviceType")
    val serviceType: Int? = 0,

    @field:SerializedName("gid")
    val gid: String? = null,

    @field:SerializedName("curentPlanExpiryDate")
    val curentPlanExpiryDate: String? = null,

    @field:SerializedName("fee")
    val fee: String? = null,

    @field:SerializedName("enrollmentDate")
    val enrollmentDate: String? = null,

    @field:SerializedName("initialTrialInDays")
    val initialTrialInDays: Int? = 0,

    @field:SerializedName("pendingSubsCode")
    val pendingSubsCode: String? = null,

    @field:SerializedName("shopSiteCustomerID")
    val shopSiteCustomerID: Int? = 0,

    @field:SerializedName("autoEnroll")
    val autoEnroll: Boolean? = false,

    @field:SerializedName("createdOn")
    val createdOn: String? = null,

    @field:SerializedName("subscriptionCode")
    val subscriptionCode: String? = null,

    @field:SerializedName("durationInMonth")
    val durationInMonth: Int? = 0,

    @field:SerializedName("modifiedOn")
    val modifiedOn: String? = null,

    @field:SerializedName("pendingFee")
    val pendingFee: String? = null,

    @field:SerializedName("minBasketSize")
    val minBasketSize: String? = null,

    @field:SerializedName("lastPaymentDate")
    val lastPaymentDate: String? = null,

    @field:SerializedName("autoRenew")
    val autoRenew: Boolean? = false,

    @field:SerializedName("signupFee")
    val signupFee: String? = null,

    @field:SerializedName("modifiedBy")
    val modifiedBy: String? = null,

    @field:SerializedName("id")
    val id: Int? = 0,

    @field:SerializedName("prorateCancellation")
    val prorateCancellation: Boolean? = false,

    @field:SerializedName("shopSiteOrderCount")
    val shopSiteOrderCount: Int? = 0,

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("pendingRenewalDate")
    val pendingRenewalDate: String? = null,

    @field:SerializedName("signupDate")
    val signupDate: String? = null,

    @field:SerializedName("newSubscriber")
    val newSubscriber: Boolean? = false,

    @field:SerializedName("fuelSurchargeWaived")
    val fuelSurchargeWaived: Boolean? = false,

    @field:SerializedName("orderCount")
    val orderCount: Int? = 0,

    @field:SerializedName("banner")
    val banner: String? = null,

    @field:SerializedName("receiveEmail")
    val receiveEmail: Boolean? = false,

    @field:SerializedName("renewalDate")
    val renewalDate: String? = null,

    @field:SerializedName("version")
    val version: Int? = 0,

    @field:SerializedName("serviceFeeWaived")
    val serviceFeeWaived: Boolean? = false,

    @field:SerializedName("initialMinBasketSize")
    val initialMinBasketSize: String? = null,

    @field:SerializedName("cancellationGracePeriod")
    val cancellationGracePeriod: Int? = 0,

    @field:SerializedName("isPlanChangeAvailable")
    val isPlanChangeAvailable: Boolean? = null,

    @field:SerializedName("deliveryFeeWaived")
    val deliveryFeeWaived: Boolean? = false,

    @field:SerializedName("initialOrderAmtOff")
    val initialOrderAmtOff: String? = null,

    @field:SerializedName("statusId")
    val statusId: Int? = 0,

    @field:SerializedName("createdBy")
    val createdBy: String? = null,

    @field:SerializedName("subscriptionType")
    val subscriptionType: String? = null,

    @field:SerializedName("initialOrderCount")
    val initialOrderCount: Int? = 0,

    @field:SerializedName("status")
    val status: String? = null
): Serializable
