package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.repository.ExperienceFragmentRepository
import com.dornerel.pharmacy.repository.PdxRepository
import com.dornerel.pharmacy.repository.PharmacyAppointmentRepository
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.SingleLiveEvent
import com.dornerel.pharmacy.util.toBulletedList
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ConfirmationViewModel(
    private val pdxRepository: PdxRepository,
    private val appointmentRepository: PharmacyAppointmentRepository,
    private val experienceFragmentRepository: ExperienceFragmentRepository
) : BaseViewModel() {

    val navigateToNextScreen by lazy { SingleLiveEvent<Any>() }
    val navigateToShopperInfoScreen by lazy { SingleLiveEvent<Any>() }
    val navigateToVaccineListScreen by lazy { SingleLiveEvent<Any>() }

    /**
     * Records the signature on the shared customer data before sending it, so the data sent by
     * dataToPDX carries it; the appointment is confirmed only after that send succeeds.
     */
    fun confirm() {
        viewModelScope.launch {
            PharmacyDataHelper.customerData?.signedBy = signature
            pdxRepository.dataToPDX().collect {
                if (it.status == DataWrapper.STATUS.SUCCESS)
                    confirmAppointment()
                else {
                    // Progress stays on after a successful send and is turned off only after
                    // confirmAppointment answers, on either result.
                    toggleProgress(false)
                    pdxServiceErrorLiveData.postValue(it)
                }
            }
        }
    }

    fun confirmAppointment() {
        viewModelScope.launch {
            appointmentRepository.confirmAppointment(
                PharmacyDataHelper.customerData?.appointmentId,
                PharmacyDataHelper.customerData?.customerId?.toString(),
                PharmacyDataHelper.customerData?.customerProfile?.smsOptIn
            ).collect {
                toggleProgress(false)
                // A success status without data is treated as an error, so navigation happens only
                // when the response body is present.
                if (it.data != null && it.status == DataWrapper.STATUS.SUCCESS)
                    navigateToNextScreen()
                else
                    serviceErrorLiveData.postValue(it)
            }
        }
    }

    private fun navigateToNextScreen() {
        // Set with value rather than postValue, which assumes the collect is running on the main
        // thread.
        navigateToNextScreen.value = Unit
    }


    fun fetchConfirmation() {
        viewModelScope.launch {
            experienceFragmentRepository.fetchConfirmation().collect {
                toggleProgress.postValue(false)
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    it.data?.let { confirmation ->
                        confirmation.root?.responsiveGrid?.confirmation?.let { data ->
                            data.thankyouMultiDescription?.let {
                                // The list is built only when thankyouMultiDescription is present;
                                // 16 is passed to toBulletedList as given.
                                descriptionList = data.descriptionList.toTypedArray().toList().toBulletedList(16)
                            }
                            // Assigned whenever the confirmation block exists, so it may be set to
                            // null.
                            secondDoseMsg = data.covidAutoBookingMessage
                        }
                    }
                } else {
                    confirmationServiceErrorLiveData.postValue(it)
                }
            }
        }
    }

    /**
     * Does nothing when state is null; the state is lowercased before the lookup, so the consent
     * fetch does not depend on the caller's letter case.
     */
    fun fetchImmunizationConsent(state: String?) {
        state?.let {
            viewModelScope.launch {
                experienceFragmentRepository.fetchImmunizationConsentByState(it.toLowerCase())
                    .collect {
                        if (it.data != null && it.status == DataWrapper.STATUS.SUCCESS)
                            consentByState = it.data?.root?.responsivegrid?.consent?.consentDescription
                    }
            }
        }
    }
}
