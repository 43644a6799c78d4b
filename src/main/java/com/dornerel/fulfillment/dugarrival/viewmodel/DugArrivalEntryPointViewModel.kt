/*
 * Supplies a pickup order's last pickup hour and store address to data binding, and tells the
 * server that the customer has arrived. Because dugArrivalOrder is lateinit, it must be assigned
 * before either bindable getter is read. Repository settings provide the ids for the arrival
 * request and decide the phase, and the outcome of the update is posted to arrivedStatusUpdated.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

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
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DugArrivalEntryPointViewModel(private val dugArrivalRepository: DugArrivalRepository) :
    BaseObservableViewModel() {
    /**
     * Gets true only when the wrapper status is SUCCESS and data.hasErrors is false; null data or
     * any other status posts false.
     */
    var arrivedStatusUpdated: MutableLiveData<Boolean> = MutableLiveData()
    lateinit var dugArrivalOrder: DugArrivalResponse

    @get:Bindable
    val pickupTime: String
        get() = dugArrivalOrder.storeDetails?.store?.lastPickupHour?.let {
            // Reads lastPickupHour with pattern HH:mm and rewrites it with pattern h a; a null at
            // any step yields an empty string.
            it.convertToDate("HH:mm")?.formatToString("h a")
        } ?: ""

    @get:Bindable
    val pickupAddress: String
        get() = dugArrivalOrder.storeDetails?.store?.run {
            "${this.addressLine1}\n${this.city}, ${this.state} ${this.zip}"
        } ?: ""


    fun invokeUpdateStatusApiForIHaveArrived() {
        // Collection runs on the IO dispatcher, so postValue is used instead of setValue, and each
        // emission of the flow posts one result.
        viewModelScope.launch(Dispatchers.IO) {
            dugArrivalRepository.updateDugArrivalEventStatus(getUpdateStatusRequest())
                .collect {
                    arrivedStatusUpdated.postValue(it.status == DataWrapper.STATUS.SUCCESS && it.data?.hasErrors == false)
                }
        }
    }

    private fun getUpdateStatusRequest(): DugArrivalStatusUpdateRequest {
        // Marks ARRIVED both at the top level and in the data payload, stamped with the current
        // UTC server time; the ids are null when settings are null.
        return DugArrivalStatusUpdateRequest(
            event = Event.ARRIVED,
            eventTimeStamp = getUTCServerString(),
            fulfillmentOrderId = dugArrivalRepository.settings?.fulfillmentOrderId,
            orderId = dugArrivalRepository.settings?.orderId,
            storeId = dugArrivalRepository.settings?.storeId,
            data = UpdateStatusData(event = Event.ARRIVED)
        )
    }

    /**
     * Checks if the repository settings are phase 2 enabled. Otherwise, it is phase 1.
     */
    fun isPhaseTwoEnabled(): Boolean {
        // Null settings compare unequal, so they count as phase 1.
        return dugArrivalRepository.settings?.phase == DugArrivalPhase.PHASE_2
    }

    class Factory(private val dugArrivalRepository: DugArrivalRepository) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds this view model, so the cast only holds when this
         * type is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DugArrivalEntryPointViewModel(dugArrivalRepository) as T
        }
    }
}
