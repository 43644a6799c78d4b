/*
 * Builds the request-handler objects for customer account operations: profile, feedback, email,
 * password, phone, savings, delivery address, delivery preferences and subscriptions. Each method
 * constructs one Handle* object and returns it to the caller. The first argument is always
 * getDelegate() from BaseFactory, and the method's own arguments follow. This class keeps no state
 * of its own.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.model.account.Address

class UcaNetworkFactory : BaseFactory<UcaNetworkFactory>() {

    fun fetchDeliverySubscriptionDetails(customerId: String) =
        HandleDeliverySubscriptionDetails(getDelegate(), customerId)

    fun fetchDeliverySubscriptionPaymentDetails(customerId: String) =
        HandleDeliverySubscriptionPaymentDetails(getDelegate(), customerId)


    /**
     * token defaults to null, so callers that have no access token can omit it and only pass
     * customerId.
     */
    fun fetchProfileData(customerId: String, token: OktaAccessToken? = null) =
        HandleUcaProfile(getDelegate(), customerId, token)

    /**
     * Only hhId has a default. phoneNumber, clubCardNumber and postalCode are nullable but must
     * still be passed explicitly, even as null. storeId is required and non-null.
     */
    fun saveFeedbackData(
        topic: String,
        email: String,
        comments: String,
        hhId: String? = null,
        phoneNumber: String?,
        clubCardNumber: String?,
        postalCode: String?,
        storeId: String
    ) = HandleUcaFeedback(
        getDelegate(),
        topic,
        email,
        comments,
        hhId,
        phoneNumber,
        clubCardNumber,
        postalCode,
        storeId
    )

    fun updateEmail(customerId: String, newEmail: String, oldEmail: String) =
        HandleUcaUpdateEmail(getDelegate(), customerId, newEmail, oldEmail)

    fun resetPasswordByEmail(userEmail: String) = HandleUcaResetPasswordByEmail(
        getDelegate(),
        userEmail
    )

    fun updatePassword(emailId: String, newPassword: String, oldPassword: String) =
        HandleUcaUpdatePassword(getDelegate(), emailId, newPassword, oldPassword)

    /**
     * The handler receives emailId last, after phoneNumber and phoneType. Its argument order
     * therefore differs from this method's parameter order, so keep both in step when either
     * changes.
     */
    fun updatePhoneNumber(
        customerId: String,
        emailId: String,
        phoneNumber: String,
        phoneType: String
    ) =
        HandleUcaUpdatePhoneNumber(
            getDelegate(),
            customerId,
            phoneNumber,
            phoneType,
            emailId
        )

    /**
     * A null customerId is replaced by an empty string before it reaches the handler, so the
     * handler always gets a non-null value.
     */
    fun fetchSavings(customerId: String?) = HandleUcaSavingBlocks(getDelegate(), customerId ?: "")

    fun updateOrAddDeliveryAddress(customerId: String, address: Address?) =
        HandleUcaUpdateOrAddDeliveryAddress(getDelegate(), customerId, address)

    fun updateSelectedDeliveryAddress(customerId: String, address: Address?) =
        HandleUcaUpdateSelectedDeliveryAddress(getDelegate(), customerId, address)

    fun updateDeliveryPreferences(
        zipCode: String,
        banner: String,
        customerId: String,
        storeId: String,
        forDelivery: Boolean
    ) =
        HandleUCADeliveryPreferences(
            getDelegate(),
            zipCode,
            banner,
            customerId,
            storeId,
            forDelivery
        )

    fun fetchDeliveryAddress(customerId: String) =
        HandleUcaGetDeliveryAddress(getDelegate(), customerId)

    /**
     * Read form of HandleUcaSubscriptions, built with only the customer id.
     * updateSubscriptionsData below builds the same class with a code and a status added.
     */
    fun fetchSubscriptionsData(customerId: String) =
        HandleUcaSubscriptions(getDelegate(), customerId)

    fun updateSubscriptionsData(customerId: String, subscriptionCode: String, subscriptionStatus: Boolean) =
        HandleUcaSubscriptions(getDelegate(), customerId, subscriptionCode, subscriptionStatus)

}
