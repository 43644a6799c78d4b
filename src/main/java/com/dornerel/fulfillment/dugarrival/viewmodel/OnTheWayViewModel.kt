/*
 * ViewModel for an on-the-way pickup screen that feeds data binding with a formatted pickup time
 * and store address, works out the last pickup hour, and reports the customer's arrival. Both
 * public arrival methods set the shared isGeoEvent flag and build a request whose event depends on
 * that flag and the configured phase. The request is then sent on an IO coroutine. Each result is
 * posted to arrivedStatusUpdated and saved to GeoFencePreferences. dugArrivalOrder is lateinit, so
 * it must be assigned before pickupAddress or getPickUpEndHour is read.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

import android.app.Application

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.fulfillment.dugarrival.config.DugArrivalPhase
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.convertToCalendar
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences

import java.util.Calendar
import java.util.Date

import kotlin.math.ceil
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OnTheWayViewModel constructor(private var appContext: Application, val dugArrivalRepository: DugArrivalRepository) :
    BaseObservableViewModel() {
    lateinit var dugArrivalOrder: DugArrivalResponse
    private var isGeoEvent: Boolean = false

    val geoFencePreferences: GeoFencePreferences by lazy {
        GeoFencePreferences(appContext)
    }
    var arrivedStatusUpdated: MutableLiveData<Boolean> = MutableLiveData()

    @Bindable
    var pickupTime: String = ""
        set(value) {
            // The incoming value is parsed as a date and stored already reformatted, so a value
            // that fails to parse leaves an empty string.
            field = value.convertToDate()?.formatToString("h:mm a") ?: ""
    }

    @get:Bindable
    val pickupAddress: String
        get() {
            return dugArrivalOrder.storeDetails?.store?.let {
                "${it.addressLine1}\n${it.city}, ${it.state} ${it.zip}"
            } ?: ""
        }

    private fun getTimeInterval() : Int {
        // Falls back to a 10-minute interval when the repository has no settings.
        return dugArrivalRepository.settings?.etaTimeIntervalInMinutes ?: 10
    }

    private fun getStartTime(): Calendar {
        val cal = Calendar.getInstance()
        // Rounds the current minute up to the next multiple of the interval: with interval 10,
        // minute 43 gives ceil(4.3)=5, so 50. Minute 55 gives 60, which the lenient Calendar rolls
        // into the next hour. Seconds are left as they are.
        cal.set(Calendar.MINUTE, (ceil(cal.get(Calendar.MINUTE) / getTimeInterval().toFloat()).roundToInt() * getTimeInterval()))
        return cal
    }

    private fun getEndTime(startTime: Date): Calendar? {
        // Joins the start date with the store's lastPickupHour, read as HH:mm. The result is null
        // when the store or its hour is missing.
        return dugArrivalOrder.storeDetails?.store?.lastPickupHour?.let {
            (startTime.formatToString("yyyy-MM-dd") + " " + it).convertToCalendar(
                "yyyy-MM-dd HH:mm")
        }
    }

    fun getPickUpEndHour(): String {
        val startTime = getStartTime()
        val endTime = getEndTime(startTime.time)
        // Drops the minutes on the hour, so 17:00 formats as "5 PM" and 17:30 as "5:30 PM".
        return endTime?.time?.formatToString(if(endTime.get(Calendar.MINUTE) == 0) "h a" else "h:mm a") ?: ""
    }

    fun getFragmentContainer(): Int? {
        return dugArrivalRepository.settings?.fragmentContainer
    }

    fun invokeGeoUpdateStatusApiForIHaveArrived() {
        // The flag lives in a field because the collector reads it again once the response
        // arrives.
        isGeoEvent = true
        invokeUpdateStatusApiForIHaveArrived(getUpdateStatusRequest(isGeoEvent))
    }

    fun invokeUpdateStatusApiForIHaveArrived() {
        isGeoEvent = false
        invokeUpdateStatusApiForIHaveArrived(getUpdateStatusRequest(isGeoEvent))
    }

    private fun invokeUpdateStatusApiForIHaveArrived(updateStatusRequest: DugArrivalStatusUpdateRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            dugArrivalRepository.updateDugArrivalEventStatus(updateStatusRequest).collect {
                // Counts as updated only on SUCCESS with non-null data whose hasErrors is false.
                val updated = it.status == DataWrapper.STATUS.SUCCESS && it.data?.hasErrors == false
                arrivedStatusUpdated.postValue(updated)
                // Uses the computed result directly, since postValue applies the LiveData value
                // later on the main thread.
                geoFencePreferences.geoArrivalStatusUpdated = isGeoEvent && updated
            }
        }
    }

    private fun getUpdateStatusRequest(geoBroken: Boolean): DugArrivalStatusUpdateRequest {
        val settings = dugArrivalRepository.settings
        // The same event is sent both at the top level and inside UpdateStatusData.
        return DugArrivalStatusUpdateRequest(getEvent(geoBroken), getUTCServerString(),
            settings?.fulfillmentOrderId, settings?.orderId,
            null,
            settings?.storeId,
            UpdateStatusData(null, getEvent(geoBroken)))
    }

    /**
     * Yields GEO_FENCE_BROKEN only for geofence-triggered calls in PHASE_2, and ARRIVED otherwise.
     */
    fun getEvent(geoBroken : Boolean) =
        if(geoBroken && isPhaseTwoEnabled())
            Event.GEO_FENCE_BROKEN
        else
            Event.ARRIVED

    fun isPhaseTwoEnabled() = dugArrivalRepository.settings?.phase == DugArrivalPhase.PHASE_2

    class Factory(
        val appContext: Application,
        private val dugArrivalRepository: DugArrivalRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and the cast is unchecked.
            return OnTheWayViewModel(appContext, dugArrivalRepository) as T
        }
    }
}
