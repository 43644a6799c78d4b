/*
 * Wraps one Address as a row model for an address list. Every bindable value is recomputed from
 * the wrapped address on each read: the full address text, a Business or Residential label, the
 * store banner image and name, and accessibility descriptions. The two description strings are
 * concatenated from these parts. Banner values use only the first store, and fall back to a
 * default logo or name when it has no banner.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.util.BannerUtils

class AddressBookAdapterViewModel(addressObject: Address) : BaseObservableViewModel() {
    val addressObject: Address

    @get:Bindable
    val userFullAddress: String?
        get() = addressObject.fullAddress

    @get:Bindable
    val userFullAddressType: String
        get() = if (addressObject.addressType?.name.equals("2", ignoreCase = false)) {
            "Business"
        } else "Residential"

    @get:Bindable
    val storeBannerImage: Int
        get() {
            // Reads only the first store; a null or empty stores list falls back
            // to the default banner.
            val isStoreAvailable = !addressObject.stores?.firstOrNull()?.banner.isNullOrEmpty()
            return if (isStoreAvailable) {
                // get(0) is reached only when the first store has a non-empty banner, and the
                // banner is trimmed before the image lookup.
                BannerUtils.getBannerImage(addressObject.stores?.get(0)?.banner.toString().trim())
            } else {
                R.drawable.logo_w_color_banner
            }
        }

    @get:Bindable
    val storeBannerName: String
        get() = addressObject.stores?.firstOrNull()?.banner ?: getString(R.string.safeway)


    /**
     * The parts are joined without separators, so any spacing must come from the string resources
     * themselves.
     */
    @get:Bindable
    val contentDescriptionForItem: String
        get() = if (addressObject.isSelectedAddress == true) {
            (getString(R.string.address_already_selected) + userFullAddressType
                    + userFullAddress
                    + getString(R.string.delivery_fulfilled) + storeBannerName)
        } else {
            (getString(R.string.delivery_addr_txt) + userFullAddressType
                    + userFullAddress
                    + getString(R.string.delivery_fulfilled) + storeBannerName)
        }


    @get:Bindable
    val editAddressContentDescription: String
        get() = if (addressObject.isSelectedAddress == true) {
            getString(R.string.edit_selected_address) + addressObject.fullAddress
        } else {
            getString(R.string.edit_address) + addressObject.fullAddress
        }


    @get:Bindable
    val selectAddress: Boolean?
        get() = addressObject.isSelectedAddress

    init {
        this.addressObject = addressObject
    }
}
