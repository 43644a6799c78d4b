/*
 * Saves a chosen store, banner and ZIP code as the user's delivery or pickup choice. It writes
 * local preferences and, for logged-in users, also sends the choice to the server. The one method
 * first applies local pickup settings when the choice is pickup on the current banner, then
 * branches on login state. Logged-in users go through a server update, a store-details fetch and a
 * next-slot lookup before a result is posted, while guests get a result at once. Every outcome
 * reaches the caller only through postValue on the supplied MutableLiveData, which LiveData allows
 * from any thread.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.Store
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

/**
 * Log tag for the debug and error messages in the server-update callbacks.
 */
private const val TAG = "SelectServiceTypeRepository"

/**
 * Keeps no state of its own besides four preference wrappers built when the instance is created.
 */
class SelectServiceTypeRepository {
    /**
     * Each preference field reads the application context from the Settings singleton, so that
     * context must already be set before this class is constructed.
     */
    val deliveryPreferences: DeliveryTypePreferences =
        DeliveryTypePreferences(Settings.GetSingltone().appContext)
    val userPreferences: UserPreferences =
        UserPreferences(Settings.GetSingltone().appContext)
    val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)
    val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)

    @JvmOverloads
    fun updateUCADeliveryPrefs(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String,
        banner: String,
        zipCode: String,
        fullAddress: String? = null,
        forDelivery: Boolean = true
    ) {
        // For pickup on the same banner, the pickup store and ZIP are written locally before any
        // network call. They also become the user's current store and postal code, with preference
        // type 6 set and driveUpAndGoShowFlag turned off.
        if (!forDelivery && BannerUtils.isSameBanner(banner)) {
            deliveryPreferences.selectedDeliveryPreferenceType = 6
            deliveryPreferences.driveUpAndGoShowFlag = false
            deliveryPreferences.selectedDugStoreNumber = storeId
            deliveryPreferences.selectedDugStoreZip = zipCode
            userPreferences.postalCode = zipCode
            userPreferences.storeId = storeId

            StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
            // A null fullAddress leaves any earlier saved driveUpAndGoAddress in place.
            fullAddress?.let { address ->
                deliveryPreferences.driveUpAndGoAddress = address
            }

            // Guests on this pickup path also fetch store details and post SUCCESS or FAILED, both
            // with no data.
            if (!loginPreferences.isLoggedIn) {
                ErumsNetworkFactory()
                    .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Store> {
                        override fun onSuccess(response: Store) {
                            responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
                        }

                        override fun onError(error: NetworkError) {
                            responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED))
                        }
                    }).fetchStoreDetails(storeId).startNwConnection()
            }
        }

        // For logged-in users the server update runs for delivery and pickup alike, and for any
        // banner.
        if (loginPreferences.isLoggedIn) {
            UcaNetworkFactory()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
                    override fun onSuccess(response: ProfileResponse) {
                        LogAdapter.debug(
                            TAG, "Update delivery preference successful"
                        )
                        // Local store and ZIP change only when the banner matches. For another
                        // banner the server is updated, but local values stay as they are and the
                        // response is posted straight away.
                        if (BannerUtils.isSameBanner(banner)) {
                            // Home delivery records the ZIP as the home address ZIP and sets type
                            // 2. Pickup values are never written here, since that block runs only
                            // when forDelivery is false.
                            if (forDelivery) {
                                deliveryPreferences.homeAddressZipCode = zipCode
                                deliveryPreferences.selectedDeliveryPreferenceType = 2
                                StoreRedirectFilterObject.checkForFilteredZip(
                                    deliveryPreferences,
                                    zipCode
                                )
                            }

                            timeStampPreferences.clear()
                            userPreferences.storeId = storeId
                            userPreferences.postalCode = zipCode
                            // This fetch only gates the slot lookup: onSuccess and onError both
                            // call onDone, so a failed store fetch still ends in SUCCESS.
                            ErumsNetworkFactory()
                                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Store> {
                                    override fun onSuccess(storeDetails: Store) {
                                        onDone()
                                    }

                                    override fun onError(error: NetworkError) {
                                        onDone()
                                    }

                                    private fun onDone() {
                                        // Utils.isPpbcEnabled picks which slot lookup runs. Either
                                        // way, the profile response is posted with SUCCESS only
                                        // from inside the slot callback.
                                        if (Utils.isPpbcEnabled()) {
                                            PreBookRepository().getPromiseNextAvailableSlots {
                                                responseLiveData.postValue(
                                                    DataWrapper(
                                                        response,
                                                        DataWrapper.STATUS.SUCCESS
                                                    )
                                                )
                                            }
                                        } else {
                                            PreBookRepository().getNextAvailableSlots {
                                                responseLiveData.postValue(
                                                    DataWrapper(
                                                        response,
                                                        DataWrapper.STATUS.SUCCESS
                                                    )
                                                )
                                            }
                                        }
                                    }

                                }).fetchStoreDetails(storeId).startNwConnection()
                        } else {
                            responseLiveData.postValue(
                                DataWrapper(
                                    response,
                                    DataWrapper.STATUS.SUCCESS
                                )
                            )
                        }
                    }

                    // Nothing local is changed on this path beyond the pickup values already
                    // written at the top, and the error's text and code go to the caller.
                    override fun onError(error: NetworkError) {
                        LogAdapter.error(
                            TAG, "Error when updating delivery prefs: ${error.cause?.message}"
                        )
                        responseLiveData.postValue(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.errorString,
                                error.errorCode
                            )
                        )
                    }

                }).updateDeliveryPreferences(
                    zipCode,
                    banner,
                    userPreferences.safeCustGuID ?: "",
                    storeId,
                    forDelivery
                ).startNwConnection()
        } else {
            // Guests skip the server: timestamps are cleared and SUCCESS with null data is posted
            // at once. This also happens when the pickup block above has started its own store
            // fetch, which posts again later.
            timeStampPreferences.clear()
            responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
        }
    }
}
