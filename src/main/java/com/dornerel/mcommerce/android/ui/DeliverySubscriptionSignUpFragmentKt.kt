/*
 * Holds argument-key strings for bundles. Because they are private, only code in this file can
 * read them. JvmName sets the generated class name.
 */
@file:JvmName("DeliverySubscriptionSignUpFragmentKt")

package com.dornerel.mcommerce.android.ui

private const val ARG_PARAM_MODE = "mode"
private const val ARG_PARAM_PLAN_ID = "planId"
private const val ARG_PARAM_PLAN_TYPE = "planType"
private const val ARG_PARAM_IS_FRESH_USER = "isFreshUser"
private const val ARG_PARAM_CALLING_FRAG_TAG = "callingFragTag"
private const val ARG_PARAM_UPDATE_PAYMENT_CVV_TAG = "updatePaymentCvvTag"
