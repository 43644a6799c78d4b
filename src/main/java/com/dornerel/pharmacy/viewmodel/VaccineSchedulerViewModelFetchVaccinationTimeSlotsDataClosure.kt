/*
 * Requests the open appointment slots for the formatted date and for the customer's selected
 * location and vaccine, then collects each emitted result with a collector built around this
 * instance.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.CoroutineScope

internal class VaccineSchedulerViewModelFetchVaccinationTimeSlotsDataClosure(
    internal val viewModel: VaccineSchedulerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Location and vaccine are read through safe calls, so null is passed when customerData or
        // the selection is absent.
        viewModel.appointmentRepository
            .fetchAvailableSlotsByDate(
                viewModel.getFormattedDateRequest(),
                PharmacyDataHelper.customerData?.selectedLocation?.locationID,
                PharmacyDataHelper.customerData?.selectedVaccine?.vaccineRequested
            )
            .collect(VaccineSchedulerViewModelFetchVaccinationTimeSlotsDataInvokeSuspendInlinedCollectClosure1x1(this))
    }
}
