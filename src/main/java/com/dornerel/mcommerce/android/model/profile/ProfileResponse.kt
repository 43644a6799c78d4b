/*
 * ProfileResponse holds a Gson-mapped profile payload and answers per-banner questions about it.
 * getFilteredData is the main entry point: it gathers registration state, the enrollment banner
 * match, delivery data, the drive-up store, the fulfillment preference and account details into
 * one ProfileData. Banner matches ignore case and take the first hit, and a missing list yields
 * null instead of an error. Delivery data is resolved through a chain of fallbacks. When a fully
 * registered user's preference has no matching data, a warning goes through LogAdapter and nothing
 * is thrown.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.erumsstore.Preference
import com.dornerel.mcommerce.android.util.LogAdapter

/**
 * Every field is nullable, so each helper uses safe calls and treats a missing list like one with
 * no matches.
 */
data class ProfileResponse(
    @SerializedName("header") val header: Header? = null,
    @SerializedName("multiAddressEnabled") val multiAddressEnabled: Boolean? = null,
    @SerializedName("profile") val profile: Profile? = null,
    @SerializedName("stores") val stores: List<Store>? = null,
    @SerializedName("addresses") val addresses: List<Address>? = null,
    @SerializedName("postalCodes") val postalCodes: List<PostalCode>? = null,
    @SerializedName("householdAccount") val householdAccount: HouseholdAccount? = null,
    @SerializedName("loyaltyPrograms") val loyaltyPrograms: List<LoyaltyProgram>? = null,
    @SerializedName("selectedAddresses") val selectedAddresses: List<SelectedAddress>? = null,
    @SerializedName("preferences") val preferences: List<Preference>? = null,
) {
    companion object {
        const val TAG = "ProfileApiTag"
    }

    /**
     * Takes the first FULFILLMENT/METHOD preference whose banner matches, ignoring case, and
     * returns its value(); other methods here compare the result against "DUG" and "DELIVERY".
     */
    fun getPreference(banner: String): String? {
        val preference = preferences?.find {
            it.categoryCode == "FULFILLMENT" && it.subCategoryCode == "METHOD"
                    && it.banner.equals(banner, true)
        }
        return preference?.value()
    }

    /**
     * The banner comparison ignores case, but storePreference must equal "DriveUp" exactly.
     */
    fun getDugStore(banner: String): Store? {
        return stores?.find {
            it.banner.equals(banner, true) && it.storePreference == "DriveUp"
        }
    }

    fun getPostalCode(banner: String): PostalCode? {
        return postalCodes?.find { it.banner.equals(banner, true) }
    }

    fun getSelectedAddress(banner: String): SelectedAddress? {
        return selectedAddresses?.find { it.banner.equals(banner, true) }
    }

    fun getAddressById(addressId: String): Address? {
        return addresses?.find { it.addressId == addressId }
    }

    /**
     * An address belongs to a banner only through its first store's banner, so an address with
     * null or empty stores never matches.
     */
    fun getAddressByBanner(banner: String): Address? {
        return addresses?.find { address ->
            address.stores?.firstOrNull()?.banner?.equals(banner, true) == true
        }
    }

    /**
     * Uses the same rule as getAddressByBanner but keeps every match; it returns null only when
     * addresses is null, and an empty list when nothing matches.
     */
    fun getAddressesByBanner(banner: String): List<Address>? {
        return addresses?.filter { address ->
            address.stores?.firstOrNull()?.banner?.equals(banner, true) == true
        }
    }

    /**
     * Returns the drive-up store or null; the log call only records the inconsistency and does not
     * change the result.
     */
    fun getDugData(banner: String): Store? {
        val dugStore = getDugStore(banner)
        if (dugStore != null) {
            return dugStore
        }

        if (isFullyRegistered() && getPreference(banner) == "DUG") {
            LogAdapter.warning(
                TAG,
                "Store not found from the store array when the preference is DUG on $banner banner," +
                        " and the user is fully registered (backend issue)"
            )
        }
        return null
    }

    /**
     * A postal-code entry for the banner takes priority over saved addresses, and the result then
     * carries no address. For example, postal code "12345" with stores [A, B] gives storeId = A's
     * storeId, zipCode "12345", address null.
     */
    fun getDeliveryData(banner: String): DeliveryData {
        val postalCode = getPostalCode(banner)
        if (postalCode != null) {
            val zipCode = postalCode.postalCode
            val storeId = postalCode.stores?.firstOrNull()?.storeId
            return DeliveryData(
                storeId = storeId,
                zipCode = zipCode,
                address = null
            )
        }

        return getDeliveryAddress(banner)
    }

    /**
     * Tries the selected address id first, then the first address tied to the banner, then the
     * banner's postal code.
     */
    fun getDeliveryAddress(banner: String): DeliveryData {
        var storeId: String? = null
        var zipCode: String? = null
        var address: Address? = null

        val selectedAddress = getSelectedAddress(banner)
        val addressId = selectedAddress?.addressId
        // If a selected id exists but no address has it, the method does not fall back, so all
        // three fields stay null.
        if (addressId != null) {
            address = getAddressById(addressId)
            if (address != null) {
                zipCode = address.zipCode
                storeId = address.stores?.firstOrNull()?.storeId
            } else {
                LogAdapter.warning(
                    TAG,
                    "Address not found from the addresses array by addressId:$addressId (backend issue)"
                )
            }
        } else {
            address = getAddressByBanner(banner)
            if (address != null) {
                zipCode = address.zipCode
                storeId = address.stores?.firstOrNull()?.storeId
            } else {
                val postalCode = getPostalCode(banner)
                if (postalCode != null) {
                    zipCode = postalCode.postalCode
                    storeId = postalCode.stores?.firstOrNull()?.storeId
                }

                // This warning fires only once both the address lookup and the postal-code
                // fallback have run, whichever of them found data.
                if (isFullyRegistered() && getPreference(banner) == "DELIVERY") {
                    LogAdapter.warning(
                        TAG,
                        "Address not found from the addresses array when the preference" +
                                " is Delivery on $banner banner, and the user is fully registered (backend issue)"
                    )
                }
            }
        }

        return DeliveryData(storeId, zipCode, address)
    }

    /**
     * The source banner is the bannerId of the first ONLINE_ENROLLMENT status whose value is
     * ACTIVE.
     */
    private fun getSourceBanner(): String? {
        val activeStatus = profile?.accountStatuses?.find {
            it.type == "ONLINE_ENROLLMENT" && it.value == "ACTIVE"
        }
        return activeStatus?.source?.bannerId
    }

    /**
     * Registration is inferred only from having at least one address.
     */
    private fun isFullyRegistered(): Boolean {
        return !addresses.isNullOrEmpty()
    }

    /**
     * With deliveryAddressOnly, the postal-code priority step in getDeliveryData is skipped and
     * getDeliveryAddress is used directly.
     */
    fun getFilteredData(banner: String, deliveryAddressOnly: Boolean = false): ProfileData {
        val sourceBanner = getSourceBanner()
        return ProfileData(
            isFullyRegistered = isFullyRegistered(),
            isFromCurrentBanner = isFromCurrentBanner(
                banner,
                sourceBanner
            ),
            deliveryData = if (deliveryAddressOnly) getDeliveryAddress(banner) else getDeliveryData(
                banner
            ),
            dugStore = getDugData(banner),
            preference = getPreference(banner),
            accountBrand = banner,
            false,
            accountDetails = getAccountDetails(),
            aggregateId = this.header?.aggregateId
        )
    }

    /**
     * A null sourceBanner makes equals return false, so a profile with no active enrollment never
     * counts as from the current banner.
     */
    private fun isFromCurrentBanner(currentBanner: String, sourceBanner: String? = getSourceBanner()): Boolean {
        return currentBanner.equals(
            sourceBanner,
            true
        )
    }

    /**
     * A null or blank fulfillment preference for the banner is treated as a first visit.
     */
    fun isFirstTimeInApp(banner: String): Boolean {
        val preference = getPreference(banner)
        return preference.isNullOrBlank()
    }

    /**
     * Finds the first phone whose purposes include the given name, ignoring case; a phone with
     * null purposes is skipped.
     */
    private fun getPhoneNumberByPurpose(purpose: String): String? {
        val phone = profile?.phones?.find {
            it.purposes?.any { p -> p.name.equals(purpose, true) } == true
        }
        return phone?.number
    }

    private fun getEmailByPurpose(purpose: String): String? {
        val email = profile?.emails?.find {
            it.purposes?.any { p -> p.name.equals(purpose, true) } == true
        }
        return email?.text
    }

    private fun getIdByType(type: String): String? {
        val id = profile?.alternateIds?.find {
            it.type.equals(type, true)
        }
        return id?.value
    }

    private fun getLoyaltyProgramByName(name: String): String? {
        val loyaltyProgram = loyaltyPrograms?.find { it.name.equals(name, true) }
        return loyaltyProgram?.value
    }

    /**
     * Each value is looked up on its own and may be null, so a response with no profile still
     * yields an AccountDetails whose name, phone, email and UUID fields are null.
     */
    private fun getAccountDetails(): AccountDetails {
        val firstName = profile?.personalInfo?.name?.firstName
        val lastName = profile?.personalInfo?.name?.lastName
        val primaryMobile = getPhoneNumberByPurpose("PRIMARY")
        val contactPhone = getPhoneNumberByPurpose("CONTACT")
        val primaryEmail = getEmailByPurpose("PRIMARY")
        val userUuid = getIdByType("UUID")
        val householdId = householdAccount?.householdId
        val clubcardNumber = getLoyaltyProgramByName("CLUBCARD")
        return AccountDetails(
            firstName = firstName,
            lastName = lastName,
            phoneNumberUsedInStore = primaryMobile,
            contactPhoneNumber = contactPhone,
            email = primaryEmail,
            uuid = userUuid,
            hhid = householdId,
            clubCardNumber = clubcardNumber,
        )
    }
}
