/*
 * Loads state-specific COVID eligibility content from the repository and exposes it to the screen
 * through LiveData and a bindable eligibility state. All location and inventory decisions read
 * PharmacyDataHelper.customerData afresh on each call. fetchCovidEligibilityByState runs the
 * repository flow on the IO dispatcher, then posts the texts, or switches to API_ERROR on failure.
 * onHiddenChanged decides whether to fetch again or only recompute the inventory state. Screen
 * actions and the progress spinner are signalled as integer codes on updateUILiveData.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.eligibility.EligibilityResponse
import com.dornerel.pharmacy.repository.ExperienceFragmentRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper

import java.util.Locale

import kotlinx.coroutines.launch

class Covid19EligibleViewModel(
    private val experienceFragmentRepo: ExperienceFragmentRepository,
    private val dispatcherProvider: DispatcherProvider
) : BaseObservableViewModel() {
    /**
     * State code from the last successful fetch. It stays null until then, so onHiddenChanged's
     * changed-state check does not fire before the first success.
     */
    var currentState: String? = null
    /**
     * Carries the companion object's integer codes, and the observer maps each code to a
     * navigation or spinner action.
     */
    val updateUILiveData = MutableLiveData<Int>()
    val serviceErrorLiveData = MutableLiveData<DataWrapper<EligibilityResponse>>()
    val btnTextColor: LiveData<Int?> = MutableLiveData<Int?>(PharmacyDataHelper.getPrimaryTextColor())
    val disabledBtnTextColor: LiveData<Int?> = MutableLiveData<Int?>(R.color.border)
    val vaccinationLocation =
        MutableLiveData(PharmacyDataHelper.customerData?.selectedLocation?.fullAddress ?: "")
    val requirementsList = MutableLiveData<List<String>>(emptyList())
    /**
     * Overwritten from the fetched content on each successful fetch.
     */
    var buttonLink : String? = ""

    //Observable Fields
    @Bindable
    var currentEligibilityState: EligibilityState = EligibilityState.FETCHING
        set(value) {
            field = value
            // Notifies data binding so views bound to currentEligibilityState redraw on every
            // assignment.
            notifyPropertyChanged(BR.currentEligibilityState)
        }

    //Live Fields
    val covidEligibilityDisclaimer = MutableLiveData("")
    val covidProofOfEligibilityText = MutableLiveData("")
    val covidEligibilityDescription = MutableLiveData("")
    val stateRequirementsText = MutableLiveData("")
    val stateRequirementsLink = MutableLiveData("")

    fun onHiddenChanged() {
        // Re-reads the address every time this runs, because the selected location may have
        // changed while the screen was hidden.
        vaccinationLocation.postValue(
            PharmacyDataHelper.customerData?.selectedLocation?.fullAddress ?: ""
        )

        // Fetches again when the selected state differs from the last fetched one; for example,
        // currentState "TX" with a newly selected "CA" triggers a fetch.
        if (!currentState.isNullOrEmpty() &&
            currentState != PharmacyDataHelper.customerData?.selectedLocation?.state
        ) {
            fetchCovidEligibilityByState()
            return
        }

        // With no prior API error, only the inventory flag picks the state. After an error, the
        // fetch is retried instead.
        if (currentEligibilityState != EligibilityState.API_ERROR) {
            currentEligibilityState =
                if (PharmacyDataHelper.customerData?.inventoryAvailable == true) EligibilityState.INVENTORY_AVAILABLE
                else EligibilityState.INVENTORY_NOT_AVAILABLE
            return
        } else {
            fetchCovidEligibilityByState()
        }
    }

    fun onStateRequirementsClicked() {
        updateUILiveData.value = LAUNCH_STATE_REQUIREMENTS
    }

    fun onNotifyClicked() {
        updateUILiveData.value = LAUNCH_NOTIFY
    }

    fun launchNextScreen() {
        updateUILiveData.value = LAUNCH_COVID_INFO_SCREEN
    }

    fun launchNotEligibleWebPage() {
        updateUILiveData.value = LAUNCH_NOT_ELIGIBLE_WEB_PAGE
    }

    fun launchStoreLocator() {
        updateUILiveData.value = LAUNCH_STORE_LOCATOR
    }

    fun fetchCovidEligibilityByState() {
        // Set before the null checks, so if no state is selected, nothing is launched and the
        // state stays FETCHING.
        currentEligibilityState = EligibilityState.FETCHING
        PharmacyDataHelper.customerData?.selectedLocation?.state?.let { state ->
            viewModelScope.launch(dispatcherProvider.IO) {
                updateUILiveData.postValue(START_PROGRESS_SPINNER)
                // Lowercased with Locale.US, so "NY" becomes "ny" regardless of the device locale.
                experienceFragmentRepo.fetchEligibilityByState(stateCodeName = state.lowercase(Locale.US))
                    .collect { response ->
                        when {
                            (response.data != null && response.status == DataWrapper.STATUS.SUCCESS) -> {
                                // If a success response lacks covidEligibility, nothing is updated
                                // and the state remains FETCHING.
                                response.data?.root?.responsiveGrid?.covidEligibility?.let { covidEligibility ->
                                    currentEligibilityState =
                                        if (PharmacyDataHelper.customerData?.inventoryAvailable == true) EligibilityState.INVENTORY_AVAILABLE
                                        else EligibilityState.INVENTORY_NOT_AVAILABLE
                                    covidEligibilityDisclaimer.postValue(covidEligibility.covidEligibilityDisclaimer)
                                    covidProofOfEligibilityText.postValue(covidEligibility.covidProofOfEligibilityText)
                                    covidEligibilityDescription.postValue(covidEligibility.covidEligibilityDescription)
                                    buttonLink = covidEligibility.buttonLink
                                    updateStateRequirementsFields(
                                        preText = covidEligibility.buttonPreText,
                                        linkText = covidEligibility.buttonLabel,
                                        postText = covidEligibility.buttonPostText
                                    )
                                    // Recorded only after a successful load, so onHiddenChanged
                                    // compares against the state the content actually belongs to.
                                    currentState =
                                        PharmacyDataHelper.customerData?.selectedLocation?.state
                                }

                            }
                            else -> {
                                // Any non-success status or null data lands here, and the whole
                                // wrapper is posted so the view can inspect it.
                                currentEligibilityState = EligibilityState.API_ERROR
                                serviceErrorLiveData.postValue(response)
                            }
                        }
                    }
                // Posted after collect returns, that is, once the flow has completed.
                updateUILiveData.postValue(END_PROGRESS_SPINNER)
            }
        }
    }

    private fun updateStateRequirementsFields(
        preText: String?,
        linkText: String?,
        postText: String?
    ) {
        val linkText = linkText ?: ""
        // Pieces are joined with single spaces and then trimmed. For example, pre " See ", link
        // "rules" and a null post give "See rules", while all three null give "  ", which trims to
        // "".
        val string =
            "${preText?.trim() ?: ""} $linkText ${postText?.trim() ?: ""}".trim()
        stateRequirementsText.postValue(string)
        // Posted separately from the full sentence. It is empty when the label is null.
        stateRequirementsLink.postValue(linkText)
    }

    class Factory(
        private val experienceFragmentRepo: ExperienceFragmentRepository,
        private val dispatcherProvider: DispatcherProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a Covid19EligibleViewModel. The cast to T is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Covid19EligibleViewModel(experienceFragmentRepo, dispatcherProvider) as T
        }
    }

    /**
     * Distinct codes posted on updateUILiveData: values 0–2, 5 and 6 request screens, while 3 and
     * 4 bracket a fetch with the spinner.
     */
    companion object {
        const val LAUNCH_COVID_INFO_SCREEN = 0
        const val LAUNCH_NOT_ELIGIBLE_WEB_PAGE = 1
        const val LAUNCH_STORE_LOCATOR = 2
        const val START_PROGRESS_SPINNER = 3
        const val END_PROGRESS_SPINNER = 4
        const val LAUNCH_STATE_REQUIREMENTS = 5
        const val LAUNCH_NOTIFY = 6
    }
}
