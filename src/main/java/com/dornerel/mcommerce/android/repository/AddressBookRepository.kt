/*
 * Runs the address-book network calls through the UCA network factory and hands each result back
 * through a caller-supplied LiveData wrapped in a DataWrapper with a SUCCESS or FAILED status.
 * Each public call sets a delegate on the factory, chains the request builder and then starts the
 * connection, so results arrive later through postValue rather than through the return value. On a
 * successful update or selection for the current banner, the chosen address is also written to the
 * local delivery preferences through saveDeliveryAddress.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddressList
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings

class AddressBookRepository {
    private fun getDeliveryPreferences(): DeliveryTypePreferences {
        // A new preferences object is built on every call from the application context held by the
        // Settings singleton, so nothing is cached in this repository.
        return DeliveryTypePreferences(Settings.GetSingltone().appContext)
    }

    /**
     * Returns the same LiveData it was given straight away, before the request finishes, so
     * callers should observe it rather than read it.
     */
    fun getUserDeliveryAddress(
        liveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        customerId: String?
    ):MutableLiveData<DataWrapper<ProfileResponse>> {

        // The delegate has to be set before startNwConnection runs, which is why it is chained
        // first.
        val networkFactory:UcaNetworkFactory = NetworkFactory[NetworkFactory.UCA]

       networkFactory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            override fun onSuccess(response: ProfileResponse) {
                liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            // If the error is null, the FAILED wrapper carries a null message and a null code.
            override fun onError(error: NetworkError?) {
                liveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error?.errorString,
                        error?.errorCode
                    )
                )
            }
        }).fetchDeliveryAddress(customerId.orEmpty()).startNwConnection()

        return liveData
    }

    fun updateUserDeliveryAddress(
        liveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        address: Address?,
        customerId: String?
    ): MutableLiveData<DataWrapper<ProfileResponse>> {
        val networkFactory:UcaNetworkFactory = NetworkFactory[NetworkFactory.UCA]
        networkFactory.setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            // Local preferences are updated before the success value is posted, so observers see
            // the saved address once the update arrives.
            override fun onSuccess(response: ProfileResponse) {
                //updating profile selected addresses while updating the address
                if (BannerUtils.isSameBanner(address?.banner.orEmpty())) {
                    val selectedDeliveryAddress = response.getSelectedAddress(address?.banner.orEmpty())
                    if(selectedDeliveryAddress?.addressId != null) {
                        val responseAddress = response.getAddressById(selectedDeliveryAddress.addressId ?: "")
                        if(responseAddress != null) {
                            saveDeliveryAddress(responseAddress)
                        }
                    }
                }
                liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError?) {
                liveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error?.errorString,
                        error?.errorCode
                    )
                )
            }
        }).updateOrAddDeliveryAddress(customerId.orEmpty(), address)
            .startNwConnection()

        return liveData
    }

    /**
     * A null address is ignored and the stored values stay as they were.
     */
    fun saveDeliveryAddress(address: Address?) {
        if (address != null) {
            getDeliveryPreferences().setDeliveryHomeAddress(address.fullAddress)
            // For example, an address type named "2" is stored as "Business", while any other
            // name, or a null type, is stored as "Residential".
            getDeliveryPreferences().setDeliveryHomeAddressType(if(address.addressType?.name == "2") "Business" else "Residential")
        }
    }

    fun saveSelectedUserDeliveryAddress(liveData: MutableLiveData<DataWrapper<SelectedAddressList>>, address: Address?, customerId: String?):MutableLiveData<DataWrapper<SelectedAddressList>> {

        val networkFactory:UcaNetworkFactory = NetworkFactory[NetworkFactory.UCA]

        networkFactory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<SelectedAddressList> {
            override fun onSuccess(response: SelectedAddressList) {
                //while changing the address from drawer, saving address in local storage
                if (BannerUtils.isSameBanner(address?.stores?.firstOrNull()?.banner.orEmpty())) {
                    // This saves the address that was sent, not anything from the response.
                    saveDeliveryAddress(address)
                }
                liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError?) {
                liveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error?.errorString,
                        error?.errorCode
                    )
                )
            }
        }).updateSelectedDeliveryAddress(customerId.orEmpty(), address)
            .startNwConnection()

        return liveData
    }

    companion object {
        const val TAG = "AddressBookRepository"
    }
}
