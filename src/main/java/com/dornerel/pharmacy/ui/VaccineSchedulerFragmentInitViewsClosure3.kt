/*
 * Observes XApiResponse results and passes each wrapper's errorCode to the fragment's network
 * error dialog, with a callback that reads the week list's scroll state. That callback sets the
 * view model's displayMonth from the first completely visible week item. It then may request the
 * next page of vaccination dates, starting from the last completely visible date. Any exception
 * inside the callback falls back to requesting page 1 with no date.
 */
package com.dornerel.pharmacy.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.VaccinationDateModel
import com.dornerel.pharmacy.model.XApiResponse

class VaccineSchedulerFragmentInitViewsClosure3(fragment: VaccineSchedulerFragment) :
    Observer<DataWrapper<XApiResponse>> {

    private val fragment: VaccineSchedulerFragment

    init {
        this.fragment = fragment
    }

    override fun onChanged(dataWrapper: DataWrapper<XApiResponse>) {
        fragment.displayNetworkErrorDialog(errorCode = dataWrapper.errorCode) { _, _ ->
            try {
                // The week RecyclerView must use a LinearLayoutManager; any other type throws here
                // and is handled by the catch below.
                var weekLayoutManager: LinearLayoutManager =
                    fragment.binding.recyclerViewWeek.layoutManager as LinearLayoutManager
                var firstPositionVisible =
                    weekLayoutManager.findFirstCompletelyVisibleItemPosition()
                fragment.vaccineSchedulerViewModel.displayMonth =
                    fragment.getMonth(firstPositionVisible)
                weekLayoutManager =
                    fragment.binding.recyclerViewWeek.layoutManager as LinearLayoutManager
                firstPositionVisible =
                    weekLayoutManager.findLastCompletelyVisibleItemPosition()
                // Load the next page of dates once the last loaded date is fully visible
                if (firstPositionVisible > 0 &&
                    firstPositionVisible == fragment.vaccineSchedulerViewModel.vaccineDatesList.size - 1
                ) {
                    // The page number comes from the item count: last visible index 19 gives (19 +
                    // 1) / 10 = 2, plus one makes page 3, fetched from the date at index 19.
                    var currentPageSize: Int = (firstPositionVisible + 1) / 10
                    currentPageSize += 1
                    fragment.fetchVaccinationDateList(
                        currentPageSize,
                        (fragment.vaccineSchedulerViewModel.vaccineDatesList[firstPositionVisible] as VaccinationDateModel).vaccineDate
                    )
                }
            } catch (e: Exception) {
                fragment.fetchVaccinationDateList(1, null)
            }
        }
    }
}
