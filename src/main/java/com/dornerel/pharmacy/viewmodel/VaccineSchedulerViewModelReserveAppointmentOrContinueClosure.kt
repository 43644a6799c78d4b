/*
 * Reserves the selected time slot for the customer's chosen location and vaccine, then handles
 * each result the repository flow emits. For every result it first turns progress off. On success
 * it records the appointment id and moves to the next screen; otherwise it posts the whole wrapper
 * to reverseAppointmentServiceErrorLiveData.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.CoroutineScope

internal class VaccineSchedulerViewModelReserveAppointmentOrContinueClosure(
    private val viewModel: VaccineSchedulerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appointmentRepository
            .reserveAppointment(
                PharmacyDataHelper.customerData?.selectedLocation?.locationID,
                PharmacyDataHelper.customerData?.selectedVaccine?.vaccineRequested,
                viewModel.selectedTimeSlot?.employeeId,
                viewModel.selectedTimeSlot?.date,
                viewModel.selectedTimeSlot?.startTime
            )
            .collect { apptPlusResponseDataWrapper ->
                viewModel.toggleProgress(false)
                // Success needs both a non-null payload and SUCCESS status, so a SUCCESS wrapper
                // with null data goes to the error branch.
                if (apptPlusResponseDataWrapper.data != null && apptPlusResponseDataWrapper.status == DataWrapper.STATUS.SUCCESS
                ) {
                    // The id is stored before navigation; if the nested data is null, null is
                    // passed.
                    viewModel.updateSharedObject(apptPlusResponseDataWrapper.data?.data?.apptId)
                    viewModel.navigateToNextScreen()
                } else {
                    // The error LiveData receives the full wrapper, status included.
                    viewModel.reverseAppointmentServiceErrorLiveData.postValue(apptPlusResponseDataWrapper)
                }
            }
    }
}
