/*
 * Holds the state of an address-picking screen for data binding: the list of saved addresses, the
 * address the user picked (addressObject) and the addresses already saved per banner
 * (selectedAddress). Store id, banner, zip code and save-button state are not stored. They are
 * computed on each read from those fields, falling back to user preferences and the app banner
 * from Settings. Each setter notifies the bindable properties derived from it so the layout
 * re-reads them. Repository calls are given the LiveData fields to report into: getAddress uses
 * getAddressLive, selectAddress uses selectedAddressLive, and updateUcaAddressPref uses
 * ucaDeliveryPreferenceLive.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.profile.SelectedAddressList
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.Settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AddressBookViewModel constructor(
    private val userPreferences: UserPreferences,
    private val addressBookRepository: AddressBookRepository,
    private val serviceTypeRepository: SelectServiceTypeRepository,
    private val cartRepository: CartRepository,
) : BaseObservableViewModel() {

    var isFromOrderInfo: Boolean = false
    /**
     * Uses the first store of the picked address. If there is no picked address, or it has no
     * stores, it falls back to the store saved in user preferences.
     */
    @get:Bindable
    val storeId: String
        get() = addressObject?.stores?.firstOrNull()?.storeId ?: userPreferences.storeId

    var isFromCheckout: Boolean=false

    @get:Bindable
    val selectedZipcode: String
        get() = addressObject?.zipCode.orEmpty()

    /**
     * Returns an empty string, not null, when no saved address matches the app banner, so
     * disableSaveButton then compares against "".
     */
    @get:Bindable
    val selectedAddressId: String?
        get() = if (selectAddressObject != null) selectAddressObject?.addressId else ""

    @get:Bindable
    val strBanner: String
        get() = addressObject?.stores?.firstOrNull()?.banner
            ?: Settings.GetSingltone().appBanner.hostName

    @Bindable
    fun getAddressType(): String {
        // Only an address type whose name is "2" shows as Business. Any other name, or a missing
        // address or type, shows as Residential.
        return when (addressObject?.addressType?.name) {
            "2" -> "Business"
            else -> "Residential"}
    }

    @Bindable
    fun isAddressSelectedCrossBanner(): Boolean {
        // Compares case-sensitively, while disableSaveButton compares banners ignoring case.
        return !(strBanner == Settings.GetSingltone().appBanner.hostName)
    }

    var disableSaveButton: Boolean = false
        /**
         * Saving is disabled when the picked address is already the saved one for this banner and
         * it belongs to the app banner. With no picked address, null never equals the id, so
         * saving stays enabled.
         */
        @Bindable get() = addressObject?.addressId == selectedAddressId && strBanner.equals(Settings.GetSingltone().appBanner.hostName, true)

    var isBrandMismatch = false

    @get:Bindable
    var addressList: List<Address>? = emptyList()
        set(value) {
            if (field != value) {
                // Addresses without any store are dropped, so storeId and strBanner can always
                // read a store from a listed address.
                field = value?.filter { it.stores.isNullOrEmpty().not() }
                // A new list clears any earlier enabled state until the user picks again.
                isButtonEnabled = false
                notifyPropertyChanged(BR.addressList)
                notifyPropertyChanged(BR.disableSaveButton)
                notifyPropertyChanged(BR.buttonEnabled)
            }
        }

    @get:Bindable
    var addressObject: Address? = null
        set(value) {
            // The guard skips notifications when the same address is set again.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.addressObject)
                notifyPropertyChanged(BR.disableSaveButton)
                notifyPropertyChanged(BR.buttonEnabled)
            }
        }

    /**
     * Chooses the saved address whose banner matches the app banner, ignoring case. Returns null
     * if none matches or selectedAddress is null.
     */
    @get:Bindable
    val selectAddressObject: SelectedAddress?
        get() = selectedAddress?.firstOrNull { it.banner.equals(Settings.GetSingltone().appBanner.hostName, true) }

    @get:Bindable
    var selectedAddress: List<SelectedAddress>? = emptyList()
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.selectedAddress)
                notifyPropertyChanged(BR.disableSaveButton)
            }
        }

    @get:Bindable
    var isButtonEnabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.buttonEnabled)
                notifyPropertyChanged(BR.disableSaveButton)
            }
        }
    var getAddressLive = MutableLiveData<DataWrapper<ProfileResponse>>()
    var ucaDeliveryPreferenceLive = MutableLiveData<DataWrapper<ProfileResponse>>()
    val selectedAddressLive = MutableLiveData<DataWrapper<SelectedAddressList>>()
    fun getAddress() = addressBookRepository.getUserDeliveryAddress(getAddressLive,  userPreferences.safeCustGuID)
    val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)

    fun selectAddress() = addressBookRepository.saveSelectedUserDeliveryAddress(selectedAddressLive, addressObject, userPreferences.safeCustGuID)

    /**
     * Sends the values derived from the picked address, or their fallbacks, and the result arrives
     * in ucaDeliveryPreferenceLive.
     */
    fun updateUcaAddressPref() {
        serviceTypeRepository.updateUCADeliveryPrefs(
            ucaDeliveryPreferenceLive,
            storeId,
            strBanner,
            selectedZipcode,
            addressObject?.fullAddress,
            true
        )
    }

    fun fetchCart() {
        // The collection runs on the IO dispatcher in viewModelScope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            cartRepository.fetchCart().collect {
                // emitted values are not used here
            }
        }
    }

    /**
     * Re-notifies the stored properties and the derived flags. storeId, strBanner and
     * selectedZipcode are re-read only when the layout binds to them again.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.addressList)
        notifyPropertyChanged(BR.addressObject)
        notifyPropertyChanged(BR.buttonEnabled)
        notifyPropertyChanged(BR.selectedAddress)
        notifyPropertyChanged(BR.addressSelectedCrossBanner)
        notifyPropertyChanged(BR.disableSaveButton)
    }


    class Factory(private val userPreferences: UserPreferences,
                  private val addressBookRepository: AddressBookRepository,
                    private val selectServiceTypeRepository: SelectServiceTypeRepository,
                    private val cartRepository: CartRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds an AddressBookViewModel, so the cast holds only
            // when this view model is requested.
            return AddressBookViewModel(userPreferences, addressBookRepository, selectServiceTypeRepository, cartRepository) as T
        }
    }
}
