/*
 * Builds the hour and minute choices for a pickup arrival-time picker and reports the chosen time
 * to the server. The picker runs from now, rounded up to the next ETA interval, to the store's
 * last pickup hour on the same day. setupEtaHourPicker publishes the hours and the first hour's
 * minutes, and hourSelected swaps in the minutes for the chosen hour. dugArrivalOrder must be set
 * before any picker or end-hour call. invokeUpdateStatusApiForEtaShare sends selectedEta and posts
 * the outcome to isEtaSharedLiveData.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.convertToCalendar
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import com.dornerel.fulfillment.dugarrival.utils.fillHourMin
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import kotlin.math.ceil
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChooseArrivalTimeViewModel(private val repository: DugArrivalRepository) :
    BaseObservableViewModel() {
    private val _minuteList = MutableLiveData(listOf<String>())
    val minuteList: LiveData<List<String>>
        get() = _minuteList
    private val _hourList = MutableLiveData<List<String>>()
    val hourList: LiveData<List<String>>
        get() = _hourList
    private val _isViewEnabled = MutableLiveData(true)
    val isViewEnabled: LiveData<Boolean>
        get() = _isViewEnabled
    private val etaMap: MutableMap<String, MutableList<String>> = LinkedHashMap()
    /**
     * Computed once, from the first read, so the date stays fixed even if the screen stays open
     * past midnight.
     */
    private val endDate: String by lazy {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val startTime = getStartTime()
        simpleDateFormat.format(startTime.time)
    }

    lateinit var dugArrivalOrder: DugArrivalResponse
    var selectedEta = ""
        set(value) {
            // The picker gives only a time such as "4:30 PM", so it is joined to endDate before
            // parsing; if the parse fails, the field becomes an empty string.
            field = "$endDate $value".convertToDate("yyyy-MM-dd h:mm a")?.formatToString()
                ?: ""
        }

    private var firstLoad = true
    private val timeInterval
        get() = repository.settings?.etaTimeIntervalInMinutes ?: 10

    var isEtaSharedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun setupEtaHourPicker(): Map<String, List<String>>? {
        val startTime = getStartTime()
        // Returns null when the store has no last pickup hour, and the view state is left
        // unchanged.
        val endTime = getEndTime(startTime.time) ?: return null
        val etaMap = etaMap.fillHourMin(startTime, endTime, timeInterval)
        // The picker is disabled when no slot is left before the last pickup hour.
        _isViewEnabled.value = etaMap.isNotEmpty()
        if (etaMap.isNotEmpty()) {
            val minutes = etaMap[etaMap.keys.toList()[0]]
            _hourList.value = etaMap.keys.toList()
            _minuteList.value = minutes
        }
        return etaMap
    }

    // Current time with the minutes rounded up to the next ETA interval.
    private fun getStartTime(): Calendar {
        val calendar = Calendar.getInstance()
        val minutes =
            ceil(calendar.get(Calendar.MINUTE) / timeInterval.toFloat()).roundToInt() * timeInterval
        calendar.set(Calendar.MINUTE, minutes)
        return calendar
    }

    private fun getEndTime(time: Date): Calendar? {
        val lastPickupHour = dugArrivalOrder.storeDetails?.store?.lastPickupHour ?: return null
        // The end time takes its date from the start time and its hour from the store's HH:mm
        // value.
        return "${time.formatToString("yyyy-MM-dd")} $lastPickupHour".convertToCalendar("yyyy-MM-dd HH:mm")
    }

    fun getPickUpEndHour(): String {
        val endTime = getEndTime(getStartTime().time)
        // Drops the minutes on the hour, so 21:00 gives "9 PM" and 21:30 gives "9:30 PM".
        return endTime?.time?.formatToString(if (endTime.get(Calendar.MINUTE) == 0) "h a" else "h:mm a")
            ?: ""
    }

    fun hourSelected(selectedHour: String) {
        // The first call only clears the flag, so the minutes that setupEtaHourPicker set for the
        // first hour are kept.
        if (!firstLoad) {
            _minuteList.value = etaMap[selectedHour]
        } else {
            firstLoad = false
        }
    }

    fun getFragmentContainer() = repository.settings?.fragmentContainer
    fun invokeUpdateStatusApiForEtaShare() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateDugArrivalEventStatus(getUpdateStatusRequest())
                .collect {
                    // postValue is used because this runs on the IO dispatcher. The result is true
                    // only on SUCCESS with hasErrors explicitly false, so null data counts as
                    // failure.
                    isEtaSharedLiveData.postValue(it.status == DataWrapper.STATUS.SUCCESS && it.data?.hasErrors == false)
                }
        }
    }

    private fun getUpdateStatusRequest() =
        DugArrivalStatusUpdateRequest(
            Event.ETA_SHARED,
            getUTCServerString(),
            repository.settings?.fulfillmentOrderId,
            repository.settings?.orderId,
            storeId = repository.settings?.storeId,
            data = UpdateStatusData(this.selectedEta, Event.ETA_SHARED)
        )

    class Factory(private val dugArrivalRepository: DugArrivalRepository) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds this view model, whatever class is requested.
            return ChooseArrivalTimeViewModel(dugArrivalRepository) as T
        }
    }
}
