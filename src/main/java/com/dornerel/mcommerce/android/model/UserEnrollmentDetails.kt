/*
 * Gson model of one subscription enrollment, carrying a new-subscriber flag, show flags for terms
 * and plan switching, caption and pricing texts, a raw and a formatted renewal date, and the
 * selected and switch-plan codes.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so keys
 * absent from the JSON keep their defaults; subsciptionEnrollmentBtnCaption thus starts as an
 * empty string, while an explicit JSON null still sets it to null.
 */
data class UserEnrollmentDetails(
    @field:SerializedName("gid")
    val gid: String? = null,

    @field:SerializedName("newSubscriber")
    val newSubscriber: Boolean? = null,

    @field:SerializedName("pricingDetailLine1")
    val pricingDetailLine1: String? = null,

    @field:SerializedName("pricingDetailLine2")
    val pricingDetailLine2: String? = null,

    @field:SerializedName("renewalDate")
    val renewalDate: String? = null,

    @field:SerializedName("renewalDateFormatted")
    val renewalDateFormatted: String? = null,

    @field:SerializedName("showSubscriptionTerms")
    val showSubscriptionTerms: Boolean? = null,

    @field:SerializedName("showSwitchPlan")
    val showSwitchPlan: Boolean? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("subsciptionEnrollmentBtnCaption")
    val subsciptionEnrollmentBtnCaption: String? = "",

    @field:SerializedName("subscriptionCaption")
    val subscriptionCaption: String? = null,

    @field:SerializedName("subscriptionCaptionSwitch")
    val subscriptionCaptionSwitch: String? = null,

    @field:SerializedName("subscriptionCode")
    val subscriptionCode: String? = null,

    @field:SerializedName("subscriptionSelected")
    val subscriptionSelected: String? = null,

    @field:SerializedName("subscriptionTermsId")
    val subscriptionTermsId: Int? = null,

    @field:SerializedName("subscriptionTrialActiveMessage")
    val subscriptionTrialActiveMessage: String? = null,

    @field:SerializedName("switchPlanSubscriptionCode")
    val switchPlanSubscriptionCode: String? = null
)
