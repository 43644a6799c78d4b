/*
 * Holds the state of a form that notifies the store of a customer's arrival: a parking spot
 * entered either as a DUG spot or as another spot, plus the vehicle type and color, and whether
 * the notify button is enabled. The two spot setters clear each other, and they, onSpotChanged and
 * updateButtonState together keep notifyEnabled current. Setting the vehicle fields does not
 * recompute the button, so updateButtonState must be called after them.
 * invokeUpdateStatusApiForNotifyStore sends the current selections and posts the outcome to
 * isStoreNotifiedLiveData.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

import android.widget.RadioGroup

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.fulfillment.BR
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.config.DugArrivalPhase
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NotifyStoreViewModel(internal val dugArrivalRepository: DugArrivalRepository) :
    BaseObservableViewModel() {
    lateinit var dugArrivalOrder: DugArrivalResponse

    var vehicleTypeSelected: String? = null
    var vehicleColorSelected: String? = null

    /**
     * Decides which spot text counts, both for enabling the button and for the request's location.
     */
    var selectedSpot = SelectedSpot.DUG

    @get:Bindable
    var dugSpotSelected: Boolean = true
        set(value) {
            field = value
            this.notifyPropertyChanged(BR.dugSpotSelected)
        }

    @get:Bindable
    var dugSpot = ""
        set(value) {
            // Only a real change notifies. A non-blank value clears otherSpot, for example "A1"
            // wipes "B2". Clearing ends the chain, because the blank value set there clears
            // nothing back.
            if (field != value) {
                field = value
                this.notifyPropertyChanged(BR.dugSpot)
                if (value.isNotBlank()) {
                    otherSpot = ""
                    dugSpotSelected = true
                }
            }
            // Runs even when the value is unchanged, so the button is recomputed on every
            // assignment.
            updateButtonState()
        }

    @get:Bindable
    var otherSpotSelected: Boolean = false
        set(value) {
            field = value
            this.notifyPropertyChanged(BR.otherSpotSelected)
        }

    @get:Bindable
    var otherSpot = ""
        set(value) {
            if (field != value) {
                field = value
                this.notifyPropertyChanged(BR.otherSpot)
                if (value.isNotBlank()) {
                    dugSpot = ""
                    otherSpotSelected = true
                }
            }
            updateButtonState()
        }

    @get:Bindable
    var notifyEnabled: Boolean = false
        set(_notifyEnabled) {
            field = _notifyEnabled
            this.notifyPropertyChanged(BR.notifyEnabled)
        }

    class Factory constructor(private val dugArrivalRepository: DugArrivalRepository) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a NotifyStoreViewModel whatever modelClass is requested, with an unchecked
            // cast to T.
            return NotifyStoreViewModel(dugArrivalRepository) as T
        }
    }

    /**
     * The radio group itself is not read. An unknown id changes no state but still recomputes the
     * button.
     */
    fun onSpotChanged(radioGroup: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.dugSpotRadio -> {
                selectedSpot = SelectedSpot.DUG
                otherSpot = ""
            }

            R.id.otherSpotRadio -> {
                selectedSpot = SelectedSpot.OTHER
                dugSpot = ""
            }
        }
        updateButtonState()
    }

    fun updateButtonState() {
        // The text of the unselected spot never counts. With OTHER selected, dugSpot "A1" and
        // otherSpot "", the result is false.
        val isSpotChosen =
            (selectedSpot == SelectedSpot.DUG && dugSpot.isNotBlank()) || (selectedSpot == SelectedSpot.OTHER && otherSpot.isNotBlank())
        // Both vehicle fields must be non-null and non-empty on top of a chosen spot.
        notifyEnabled =
            isSpotChosen && !vehicleTypeSelected.isNullOrEmpty() && !vehicleColorSelected.isNullOrEmpty()
    }

    var isStoreNotifiedLiveData = MutableLiveData<Boolean>()

    fun invokeUpdateStatusApiForNotifyStore() {
        // The work runs on the IO dispatcher, so results reach LiveData through postValue instead
        // of setValue.
        viewModelScope.launch(Dispatchers.IO) {
            dugArrivalRepository.updateDugArrivalEventStatus(
                updateStatusRequest
            ).collect {
                // Posts one value per emitted wrapper. The value is true only when the status is
                // SUCCESS and data is non-null with hasErrors false, so null data posts false.
                isStoreNotifiedLiveData.postValue(
                    it.status == DataWrapper.STATUS.SUCCESS && it.data?.hasErrors == false
                )
            }
        }
    }

    /**
     * The request is rebuilt on each access, so it reflects the selections at send time. For
     * example, type "SUV" and color "Red" give the description "SUV-Red".
     */
    private val updateStatusRequest: DugArrivalStatusUpdateRequest
        get() = DugArrivalStatusUpdateRequest(
            Event.ARRIVED,
            getUTCServerString(),
            dugArrivalRepository.settings?.fulfillmentOrderId,
            dugArrivalRepository.settings?.orderId,
            storeId = dugArrivalRepository.settings?.storeId,
            data = UpdateStatusData(
                event = Event.STORE_NOTIFIED,
                location = if (selectedSpot == SelectedSpot.DUG) dugSpot else otherSpot,
                description = "$vehicleTypeSelected-$vehicleColorSelected"
            )
        )

    fun isPhaseTwoEnabled(): Boolean {
        // Returns false when settings is null, because null never equals PHASE_2.
        return dugArrivalRepository.settings?.phase == DugArrivalPhase.PHASE_2
    }
}
