/*
 * Applies the result of a time-slot fetch started by fetchVaccinationTimeSlotsData to the owning
 * view model, reached through closure.viewModel. Each emission hides progress and marks the fetch
 * FETCHED before the status is inspected, so loading ends even on failure.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.VaccinationTimeModel

import kotlinx.coroutines.flow.FlowCollector

internal class VaccineSchedulerViewModelFetchVaccinationTimeSlotsDataInvokeSuspendInlinedCollectClosure1x1(
    private val closure: VaccineSchedulerViewModelFetchVaccinationTimeSlotsDataClosure
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val dataWrapper = value as DataWrapper<AppointmentPlusResponse<List<VaccinationTimeModel>>>
        closure.viewModel.toggleProgress(false)
        closure.viewModel.fetchSlotUIState = FetchUIState.FETCHED
        // On SUCCESS, a null payload becomes an empty list. With at least one slot, the view is
        // asked to focus, Continue is enabled and the first slot is preselected and flagged. An
        // empty success leaves Continue unchanged.
        if (dataWrapper.status === DataWrapper.STATUS.SUCCESS) {
            closure.viewModel.timeSlotsList = ArrayList(dataWrapper.data?.data?: listOf())
            if (closure.viewModel.timeSlotsList.size > 0) {
                closure.viewModel.focusOnTimeList() // Notify the view to focus on the time slot list
                closure.viewModel.enableContinueButton = true
                closure.viewModel.timeSlotsList.firstOrNull()?.let {
                    closure.viewModel.selectedTimeSlot = it
                    it.isSelected = true
                }
            }
        } else {
            // Any non-success status hands the whole wrapper to the error stream for the view to
            // handle.
            closure.viewModel.timeSlotsErrorLiveData.postValue(dataWrapper)
        }
    }
}
