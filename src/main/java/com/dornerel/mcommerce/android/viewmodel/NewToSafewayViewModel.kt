/*
 * Holds a zip code entered through data binding, checks it locally for five digits, sends it to
 * the store repository for validation and exposes each result as a one-shot event. Setting zipCode
 * clears any shown error before notifying the binding. A caller passes each validation result to
 * handleZipCodeDataWrapper, which forwards only successful, valid responses to the shared
 * postZipValidation handler. Store details for the saved store id load once storeDetailsLiveData
 * becomes active.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Settings

class NewToSafewayViewModel(
    private val mRepository: StoreRepository,
    private val preBookRepository: PreBookRepository
) : BaseObservableViewModel(), ZipValidationViewModelMethods {

    companion object {
        const val MESSAGE_EXPERIENCE: String = "zipcode"
    }

    @get:Bindable
    var zipCodeError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCodeError)
        }

    @get:Bindable
    var zipCode: String = ""
        set(value) {
            field = value
            // The check avoids a zipCodeError notification on every keystroke, since that setter
            // notifies each time it runs.
            if (zipCodeError) {
                zipCodeError = false
            }
            notifyPropertyChanged(BR.zipCode)
        }

    // Wraps each validation result in a one-shot Event
    val liveData: LiveData<Event<DataWrapper<ZipValidationResponse>>> = mRepository.zipcodeValidationLiveData.switchMap {
        // A fresh holder per repository emission; postValue delivers the event on the main thread
        // later, not at once.
        val result = MutableLiveData<Event<DataWrapper<ZipValidationResponse>>>()
        result.postValue(Event(it))
        result
    }

    override fun postZipValidation(storeRepository: StoreRepository, validateOnly: Boolean, checkStore: Boolean, zipValidationResponse: ZipValidationResponse) {
        super.postZipValidation(storeRepository, validateOnly, checkStore, zipValidationResponse)
    }

    fun validateZipCode() {
        mRepository.validateZipCode(zipCode)
    }

    fun zipCodeValidatedLocally(): Boolean {
        // matches needs the whole string to fit, so "94105" passes while "9410a" or "941056" fail.
        return zipCode.length == 5 && zipCode.matches("\\d{5}?".toRegex())
    }

    fun handleZipCodeDataWrapper(
        dataWrapper: DataWrapper<ZipValidationResponse>?,
        validateOnly: Boolean
    ) {
        // A null wrapper, a non-success status, or isValid being false or null all end here with
        // no call.
        if (dataWrapper?.status == DataWrapper.STATUS.SUCCESS) {
            dataWrapper.data?.let {
                if (it.isValid == true) {
                    // The check-store flag is always false from this path.
                    postZipValidation(mRepository, validateOnly, false, it)
                }
            }
        }
    }
    val storeDetailsLiveData: LiveData<DataWrapper<String>> = liveData() {
        emitSource(
            preBookRepository.fetchStoreDetails(
                UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId()
            )
        )
    }

    class Factory(private val repo: StoreRepository, private val preBookRepository: PreBookRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes both repositories in, since the ViewModel has no no-argument constructor.
            return (NewToSafewayViewModel(repo, preBookRepository) as T)
        }
    }
}
