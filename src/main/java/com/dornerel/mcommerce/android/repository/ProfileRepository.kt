/*
 * Loads the signed-in customer's profile over the network and copies its fields into several
 * preference stores. fetchProfile checks the login state and hands a
 * ProfileRepositoryFetchProfileClosure to the network factory. That callback holds this repository
 * and calls back into it; ProfileRepositoryFetchProfileOnSuccessClosure1x1 calls
 * saveOrderSummaryToUserPrefs. saveProfileDataFromResponse filters a response by the banner host
 * name, then writes the store, delivery mode, addresses and account details, and reports whether
 * the stored store id changed. The preference objects are built once per instance from the app
 * context and shared by all methods, except saveOrderSummaryToUserPrefs, which builds its own
 * UserPreferences.
 */
package com.dornerel.mcommerce.android.repository

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.auth0.android.jwt.JWT
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

class ProfileRepository {

    var userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
    var loginPreferences: LoginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
    var deliveryPreferences: DeliveryTypePreferences =
        DeliveryTypePreferences(Settings.GetSingltone().appContext)
    var timeStampPreferences: TimeStampPreferences =
        TimeStampPreferences(Settings.GetSingltone().appContext)
    var ssoAccountRepository: SSOAccountRepository =
        SSOAccountRepository(Settings.GetSingltone().appContext)

    /**
     * True only when the login flag is set and the stored customer GUID is non-blank; fetchProfile
     * uses this as the gate before any request is made.
     */
    private fun isUserLoggedWithGuid(): Boolean {
        var isLoggedIn = false;
        isLoggedIn = loginPreferences.isLoggedIn
        if (isLoggedIn) {
            val custGUID = userPreferences.safeCustGuID
            // A logged-in user without a usable GUID is treated as not logged in
            if (custGUID.isNullOrBlank()) {
                isLoggedIn = false;
            }
        }
        return isLoggedIn
    }

    @JvmOverloads
    fun fetchProfile(
        init: MutableLiveData<DataWrapper<ProfileData>> = MutableLiveData<DataWrapper<ProfileData>>(),
        save: Boolean = false,
        orderCount: Boolean = false
    ) {
        // When the gate fails, nothing is posted to init, so its observers get no update at all.
        if (isUserLoggedWithGuid()) {
            NetworkFactory.getNetworkInstance<UcaNetworkFactory>().setCallBack(
                ProfileRepositoryFetchProfileClosure(
                    this, orderCount, init as MutableLiveData<DataWrapper<*>>, save
                )
            ).fetchProfileData(userPreferences.safeCustGuID ?: "").startNwConnection()
        } else {
            LogAdapter.debug(TAG, "User is not logged-in, or GUID is empty/null for some reason.")
        }
    }

    /**
     * Writes the created-orders count, using 0 when the summary or its count is missing.
     */
    internal fun saveOrderSummaryToUserPrefs(orderSummaryCount: OrderCountResponse) {
        val userPreference =
            UserPreferences(Settings.GetSingltone().appContext)
        userPreference.orderCount = orderSummaryCount.orderSummary?.createdOrders ?: 0
    }

    internal fun getProfileDataFromResponse(
        profileResponse: ProfileResponse,
        deliveryAddressOnly: Boolean = false
    ): ProfileData {
        // The filter takes the current banner's host name; deliveryAddressOnly defaults to false.
        val filteredData: ProfileData =
            profileResponse.getFilteredData(
                Settings.GetSingltone().appBanner.hostName,
                deliveryAddressOnly
            )
        return filteredData
    }

    fun saveProfileDataFromResponse(profileResponse: ProfileResponse): ProfileData {
        val filteredData: ProfileData = getProfileDataFromResponse(profileResponse)
        // storeChanged ends up true only when saveStoreId found a store id different from the one
        // already stored.
        filteredData.storeChanged = saveProfileData(filteredData)
        return filteredData
    }

    // Save the profile data fetched from the API on the user preferences
    private fun saveProfileData(filteredData: ProfileData): Boolean {
        LogAdapter.info(TAG, "Filtered Profile Data: $filteredData")

        var storeAddressZipCode: String? = null
        var storeId = ""
        var isRestored: Boolean = false
        // 2 = delivery, 6 = drive-up-and-go, -1 = unknown preference
        var prefMode: Int = -1

        val dugPreferredStore = filteredData.dugStore
        val deliveryPreferredStore = filteredData.deliveryData

        // The registered flag, the account brand and the delivery store id are written no matter
        // which preference the profile holds.
        userPreferences.setIsRegistered(true)
        userPreferences.accountBrand = filteredData.accountBrand

        // The drive-up show flag is reset to false here. It is set back to true below when there
        // is no preference, when the mode is unknown or when the store id is blank.
        deliveryPreferences.setDriveUpAndGoShowFlag(false)

        deliveryPreferredStore.storeId?.let {
            userPreferences.deliveryStoreId = it
        }

        val preference = filteredData.preference
        if (preference != null) {
            // Any other preference string leaves prefMode at -1 and storeId empty. For "PICKUP",
            // the show flag becomes true and -1 is saved as the selected type.
            when (preference) {
                "DELIVERY" -> {
                    storeAddressZipCode = deliveryPreferredStore.zipCode
                    // saveStoreId both writes the id and compares it with the old one. A null id
                    // leaves storeId as "" and isRestored as false.
                    storeId = deliveryPreferredStore.storeId?.also {
                        isRestored = saveStoreId(it)
                    } ?: run {
                        LogAdapter.warning(TAG, "For some reason the delivery storeId is null")
                        ""
                    }
                    prefMode = 2
                }

                "DUG" -> {
                    prefMode = 6
                    // also assigns even a null zip, in which case postalCode is left unchanged
                    // further down.
                    dugPreferredStore?.address?.zipCode.also {
                        storeAddressZipCode = it
                    }
                    storeId = dugPreferredStore?.storeId?.also {
                        isRestored = saveStoreId(it)
                    } ?: run {
                        LogAdapter.warning(TAG, "For some reason the dug store is null")
                        ""
                    }
                }
            }

            // The timestamp preferences are cleared only when the stored store id actually
            // changed.
            if (isRestored)
                timeStampPreferences.clear()
            if (storeId.isBlank() || prefMode == -1) {
                deliveryPreferences.setDriveUpAndGoShowFlag(true)
            }
            deliveryPreferences.setSelectedDeliveryPreferenceType(prefMode)
        } else {
            deliveryPreferences.setSelectedDeliveryPreferenceType(2)
            isRestored = deliveryPreferredStore.storeId?.let {
                saveStoreId(it)
            } ?: false
            deliveryPreferences.setDriveUpAndGoShowFlag(true)
        }

        // The DUG zip and address are written only when both the DUG store and its address exist.
        // Null parts become "", so a missing address2 gives "1 Main St \nTown, CA, 12345".
        dugPreferredStore.let {
            if (it != null) {
                it.address?.let { AddressDetails ->
                    deliveryPreferences.setSelectedDugStoreZip(AddressDetails.zipCode ?: "")
                    deliveryPreferences.setDriveUpAndGoAddress(
                        "${AddressDetails.address1 ?: ""} ${AddressDetails.address2 ?: ""}\n" +
                                "${AddressDetails.city ?: ""}, ${AddressDetails.state ?: ""}, ${AddressDetails.zipCode ?: ""}"
                    )
                }
            }

        }

        // The home zip is saved and then passed on for the store redirect check.
        deliveryPreferredStore.zipCode?.let {
            deliveryPreferences.setHomeAddressZipCode(it)
            StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, it)
        }

        deliveryPreferredStore.address?.let {
            deliveryPreferences.setDeliveryHomeAddress(
                "${it.address1 ?: ""} ${it.address2 ?: ""}\n" +
                        "${it.city ?: ""}, ${it.state ?: ""}, ${it.zipCode ?: ""}"
            )
        }

        // Only-DUG is true when the delivery store id is null or blank and a DUG store id is
        // present.
        deliveryPreferences.setIsOnlyDUG(
            deliveryPreferredStore.storeId.isNullOrBlank() && dugPreferredStore?.storeId != null
        )

        // This stays null, so postalCode is untouched, for an unknown preference, for no
        // preference, or for a chosen store that has no zip.
        storeAddressZipCode?.let {
            userPreferences.postalCode = it
        }

        // Each account field overwrites its preference only when it is non-null. The email is also
        // pushed to the SSO account repository.
        filteredData.accountDetails?.let {
            it.firstName?.let { firstName ->
                userPreferences.firstName = firstName
            }
            it.lastName?.let { lastName ->
                userPreferences.lastName = lastName
            }
            it.phoneNumberUsedInStore?.let { phoneNoUsedFromMobileAPI ->
                userPreferences.phoneNumber = phoneNoUsedFromMobileAPI
            }
            it.email?.let { email ->
                ssoAccountRepository.setLocalSSOAccountEmail(email)
                userPreferences.email = email
            }
            it.clubCardNumber?.let { safeWayCardNumber ->
                userPreferences.setSafeWayCard(safeWayCardNumber)
            }
            it.hhid?.let { hhid ->
                userPreferences.setHhid(hhid)
            }
        }

        filteredData.aggregateId?.let {
            userPreferences.aggregateId = it
        }

        return isRestored
    }

    /**
     * This function will compare the new storeid with old stored in preference and update the preference.
     * Returns true when the store id has changed.
     */
    private fun saveStoreId(storeId: String): Boolean {
        var isChanged: Boolean = false
        val oldStoreId = userPreferences.storeId
        userPreferences.storeId = storeId
        // The new id has already been written, so the compare uses the old value read first. Old
        // "123" and new "123" give false.
        if (storeId != oldStoreId) {
            isChanged = true
        }
        return isChanged
    }

    /**
     * Reads the preference on every access, so it reflects the latest saveStoreId.
     */
    val userStoreId get() = userPreferences.storeId


    fun saveProfileData(accessToken: OktaAccessToken) {
        val accessToken = accessToken.getRawValue()
        // A null raw token saves nothing.
        accessToken?.let {
            // A malformed token makes the JWT constructor throw, and this method does not catch
            // that.
            val jwt = JWT(accessToken)
            // A claim absent from the token yields null, and that null is written to the
            // preference as is.
            val bid = jwt.getClaim("bid").asString()
            val aln = jwt.getClaim("aln").asString()
            val gid = jwt.getClaim("gid").asString()
            val hid = jwt.getClaim("hid").asString()

            userPreferences.coremaClubCardNumber = aln
            userPreferences.safeCustGuID = gid
            userPreferences.setHhid(hid)
            // The opt-in flag is true only when the bid claim is present and non-empty.
            userPreferences.setUserBoxTopOfferOptInFlag(!TextUtils.isEmpty(bid))
        }
    }

    companion object {
        /**
         * Also used as the log tag by the order-count callback.
         */
        val TAG: String = ProfileRepository::class.java.simpleName
    }
}
