/*
 * Turns a zip-code validation result into live data carrying either a prefilled Address or a
 * failure. A successful response whose data is valid and not dug-only becomes an Address with zip,
 * cities, state, store and banner filled in. A successful but rejected response fails with the
 * generic zip-code error string. Any other input passes its own message and error code through.
 * Each call creates new live data.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.FAILED
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS
import com.dornerel.mcommerce.android.util.Settings

/**
 * Converts a DataWrapper<ZipValidationResponse> into live data holding a DataWrapper<Address>
 */
internal object AddDeliveryAddressViewModelCheckZipCodeClosure : Function<DataWrapper<ZipValidationResponse>, MutableLiveData<DataWrapper<Address>>> {
    override fun apply(input: DataWrapper<ZipValidationResponse>?): MutableLiveData<DataWrapper<Address>> {
        val liveData = MutableLiveData<DataWrapper<Address>>()
        val dataWrapper: DataWrapper<Address> = when {
            input?.status == SUCCESS && input.data != null -> {
                val result = input.data
                when {
                    // dugOnly must be exactly false, so a null dugOnly counts as rejected.
                    result?.isValid == true && result.dugOnly == false -> {
                        val address = Address()
                        address.zipCode = result.zip
                        address.cities = result.cities
                        // If cities is ["A"], city becomes "A". Two or more cities, or null, leave
                        // city as "" while the full list stays in cities.
                        address.city = if (result.cities?.size == 1) result.cities?.get(0) else ""
                        address.state = result.state
                        address.storeId = result.storeId
                        address.banner = result.banner


                        DataWrapper(address, SUCCESS)
                    }
                    else -> {
                        DataWrapper(
                                null, FAILED,
                                Settings.GetSingltone().appContext?.getString(R.string.zip_code_error)
                        )
                    }
                }
            }
            else -> {
                // A null input produces a FAILED wrapper whose message and error code are both
                // null.
                DataWrapper(null, FAILED, input?.message, input?.errorCode)
            }
        }
        // postValue delivers the value asynchronously on the main thread, so observers receive it
        // after this method has returned.
        liveData.postValue(dataWrapper)
        return liveData
    }
}
