/*
 * Fetches one page of open dates for the customer's location, vaccine, store and first-dose
 * vaccine, marks the matching days in the view model's calendarMap as available, and rebuilds
 * vaccineDatesList from that map. On page 1 only, it also picks the first selected date, sets
 * displayMonth and applies that date. Every successful page updates hasNextOpenDates and calls
 * updateDates, and failures go to datesServicesErrorList. Only days already keyed in calendarMap
 * can be marked, so the map must be filled before this runs.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.getMonthName
import kotlinx.coroutines.CoroutineScope

internal class VaccineSchedulerViewModelRetrieveOpenDatesClosure(
    private val viewModel: VaccineSchedulerViewModel,
    private val pageNumber: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appointmentRepository.xApiOpenDates(
            PharmacyDataHelper.customerData?.selectedLocation?.locationID,
            PharmacyDataHelper.customerData?.selectedVaccine?.vaccineRequested,
            PharmacyDataHelper.customerData?.selectedLocation?.storeId,
            pageNumber.toString(),
            PharmacyDataHelper.customerData?.dosageInfo?.firstDoseVaccineName
        ).collect { xApiDataWrapper ->
            if (xApiDataWrapper.data != null && xApiDataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                if (xApiDataWrapper.data != null && xApiDataWrapper.data?.datesAvailableList != null) {
                    xApiDataWrapper.data?.datesAvailableList?.let { list ->
                        for (data in list) {
                            // A returned date with no key in calendarMap is skipped; the map is
                            // changed in place and never gains new keys.
                            val dateItem = viewModel.calendarMap[data.date]
                            dateItem?.isSlotAvailable = true
                        }
                    }
                }
                // The list is rebuilt from every map value, so days marked by earlier pages stay
                // marked.
                viewModel.vaccineDatesList = ArrayList(viewModel.calendarMap.values)
                if (pageNumber == 1) {
                    var selectedVaccinationDateItem = viewModel.vaccineDatesList?.firstOrNull()
                    var index = 0
                    if (viewModel.vaccineDatesList != null && viewModel.vaccineDatesList!!.isNotEmpty()) {
                        // Example: if days 0 to 2 have no slot and day 3 does, day 3 and index 3
                        // are chosen; if none of the first ten has a slot, day 0 stays selected.
                        for (i in viewModel.vaccineDatesList?.indices!!) {
                            if (viewModel.vaccineDatesList!![i].isSlotAvailable) {
                                selectedVaccinationDateItem = viewModel.vaccineDatesList!![i]
                                index = i
                                break
                            }
                            // Only the first ten dates are searched for an open slot
                            if (i == 9) break
                        }
                    }
                    viewModel.selectedPosition(index)
                    selectedVaccinationDateItem?.vaccineDate?.let { date ->
                        viewModel.displayMonth = date.getMonthName()
                        viewModel.notifyPropertyChanged(BR.displayMonth)
                    }
                    selectedVaccinationDateItem?.let {
                        viewModel.updateOnDateChange(it)
                    }
                }
                // A missing hasNext counts as true, so further pages are still treated as
                // available.
                viewModel.hasNextOpenDates = xApiDataWrapper.data?.hasNext ?: true
                viewModel.updateDates()
            } else {
                viewModel.datesServicesErrorList.postValue(xApiDataWrapper)
            }
        }
    }
}
