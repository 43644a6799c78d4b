/*
 * Validates zip codes against a store-lookup network call and reads and writes store and zip
 * values in preferences. validateZipCode starts the request and returns a LiveData at once. The
 * request callback later posts a DataWrapper holding a ZipValidationResponse with a SUCCESS or
 * FAILED status. Every call shares the same LiveData, and the three preference objects are built
 * once from the app context when the repository is created.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponse
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings

class StoreRepository{
    var userPreferences: UserPreferences
    var loginPreferences: LoginPreferences
    var deliveryTypePreferences: DeliveryTypePreferences
    /**
     * Every validateZipCode call returns this one instance, so a newer result replaces an older
     * one for all observers.
     */
    var zipcodeValidationLiveData: MutableLiveData<DataWrapper<ZipValidationResponse>>
    init {
        userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        zipcodeValidationLiveData = MutableLiveData()
    }

    /**
     * Null or shorter than five characters gives false without a lookup: "1234" is false, while
     * "12345" is checked in StoreRedirectFilterObject.
     */
    fun isFilteredZip(zipCode: String?): Boolean {
        return if(zipCode!=null && zipCode.length>=5){
            StoreRedirectFilterObject.doesZipExist(zipCode)
        } else false
    }
    /**
     * The result arrives later through postValue, which LiveData delivers on the main thread, so
     * callers must observe the returned object rather than read it right away.
     */
    fun validateZipCode(zipCode: String): MutableLiveData<DataWrapper<ZipValidationResponse>> {
        (GeneralNetworkFactory().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ZipCodeValidationResponse> {
            override fun onSuccess(response: ZipCodeValidationResponse) {
                val zipValidationResponse = ZipValidationResponse()
                zipValidationResponse.isValid = true
                val currentStoreId = userPreferences.storeId
                // True when no store is saved or the returned store differs: saved "12" and
                // returned "34" give true.
                zipValidationResponse.wasStoreChanged = currentStoreId == null || currentStoreId != response?.ecom?.storeId
                // If ecom is null, storeId becomes null, and both dugOnly branches below give
                // true, because a missing pickup or DUG flag counts as true and a missing delivery
                // flag as false.
                zipValidationResponse.storeId = response?.ecom?.storeId
                // Pickup-only when the store offers pickup but the zip code has no delivery
                zipValidationResponse.dugOnly = if (Features.WUG_PHASE_1) {
                    (response?.ecom?.isPickupStore ?: true) && !(response?.ecom?.doesZipcodeDeliver ?: false)
                } else {
                    (response?.ecom?.isDUGStore ?: true) && !(response?.ecom?.doesZipcodeDeliver ?: false)
                }

                zipValidationResponse.zip = zipCode
                zipValidationResponse.city = response?.ecom?.address?.city
                zipValidationResponse.state = response?.ecom?.address?.state
                zipValidationResponse.banner = BannerUtils.findBanner(response?.ecom?.banner)
                // Holds exactly one city, which is an empty string when the address has none.
                zipValidationResponse.cities = listOf(response?.ecom?.address?.city ?: "")
                // Without braces the condition guards only the next line, so the zip is saved only
                // for users who are not logged in.
                if (!loginPreferences.isLoggedIn)
                userPreferences.postalCode = zipCode
                zipcodeValidationLiveData.postValue(
                    DataWrapper(
                        zipValidationResponse,
                        DataWrapper.STATUS.SUCCESS
                    )
                )
            }

            override fun onError(error: NetworkError) {
                val zipValidationResponse = ZipValidationResponse()
                // A 404 is posted as SUCCESS with isValid false, so the zip is treated as unknown
                // rather than as a failed request.
                if (error.httpStatus == 404) {
                    zipValidationResponse.isValid = false
                    zipValidationResponse.zip = zipCode
                    zipcodeValidationLiveData.postValue(
                        DataWrapper(
                            zipValidationResponse,
                            DataWrapper.STATUS.SUCCESS,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
                else zipcodeValidationLiveData.postValue(
                    DataWrapper(
                        zipValidationResponse,
                        DataWrapper.STATUS.FAILED,
                        error.errorString,
                        error.errorCode
                    )
                )
            }

        }) as GeneralNetworkFactory).zipCodeValidation(zipCode).startNwConnection()
        // This is the same shared LiveData as on every other call.
        return zipcodeValidationLiveData
    }

    fun setTemporaryZip(zip: String){
        userPreferences.temporaryZip = zip
    }

    fun setStoreId(storeId: String) {
        userPreferences.storeId = storeId
    }

    /**
     * validateZipCode only computes dugOnly, so callers must store it here themselves.
     */
    fun setDUGOnlyStatus(dugOnly:Boolean) {
        deliveryTypePreferences.setIsOnlyDUG(dugOnly)
    }
}
