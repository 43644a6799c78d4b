/*
 * Drives an arrival confirmation screen: it shows a button once a configurable wait has passed
 * since order confirmation, and it polls order details until the arrival status is complete.
 * startCountDownToUpdateButtonStatus reads the confirmation timestamp from the repository, or
 * stores the current one, and then posts to isButtonVisible either at once or from a Timer thread.
 * callApi runs a ticker loop on the IO dispatcher that launches one order-details fetch per tick,
 * and each fetch posts its outcome to completedStatusUpdated. Call cancelJobAndChannel only after
 * callApi, because job and tickerChannel are lateinit.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

import java.util.Date
import java.util.Timer

import kotlin.concurrent.timerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ArrivalConfirmationCodeViewModel(private val repository: DugArrivalRepository):
    BaseObservableViewModel() {

    /**
     * Set by init; reading it before init throws.
     */
    lateinit var dugArrivalResponse: DugArrivalResponse
    var isSevenMinutesOver = false
    val minuteInMiliSeconds: Long
        get() = 60000L
    lateinit var job: Job
    lateinit var tickerChannel: ReceiveChannel<Any>

    var completedStatusUpdated = MutableLiveData<Boolean>(false)

    @Bindable
    var isButtonVisible = MutableLiveData<Boolean>(false)

    fun init(response: DugArrivalResponse?) {
        dugArrivalResponse = response ?: DugArrivalResponse()
    }

    internal fun startCountDownToUpdateButtonStatus() {

        // Example: a 5-minute wait gives 300000 ms; if the stored timestamp is 120000 ms old,
        // 180000 ms remain.
        var delay = getWaitMinutes() * minuteInMiliSeconds
        val timeStamp = repository.getOrderConfirmedTimestamp()
        // With no stored timestamp, now becomes the start and the full delay applies.
        if (timeStamp == null)
            repository.updateOrderTimestamp(Date().time)
        else {
            delay -= (Date().time - timeStamp)
            if (delay <= 0)
                isSevenMinutesOver = true
        }

        if (!isSevenMinutesOver && delay > 0) {
            // The non-daemon Timer fires on its own thread, so postValue is used rather than
            // setValue.
            val timer = Timer("MakeButtonVisible", false)
            timer.schedule(timerTask {
                isButtonVisible.postValue(true)
                isSevenMinutesOver = true
            }, delay)
        }
        else
            isButtonVisible.postValue(true)
    }

    /**
     * Falls back to 5 minutes when settings or its wait value is null.
     */
    fun getWaitMinutes(): Int {
        return repository.settings?.run {
            customerArrivedWaitTimeInMinutes ?: 5
        } ?: 5
    }

    internal fun callApi(){
        job = viewModelScope.launch (Dispatchers.IO){
            callApiPeriodically()
        }
    }

    internal suspend fun callApiPeriodically(){
        // An initial delay of 0 makes the first fetch run at once; for example, 30 seconds gives
        // 0.5 minutes, which is 30000 ms between ticks.
        tickerChannel = ticker((getCallingPeriod()*minuteInMiliSeconds).toLong(), 0)
        for ( event in tickerChannel )
            invokeGetOrderDetailsForCompletedStatus()
    }

    // polling period in minutes
    fun getCallingPeriod() = repository.settings?.apiCallFrequencyInSeconds?.toDouble()?.div(60)?:0.5

    /**
     * Each tick launches a separate coroutine, so a slow fetch can overlap the next one; only a
     * successful response with COMPLETE status posts true, and anything else posts false.
     */
    internal fun invokeGetOrderDetailsForCompletedStatus() {

        viewModelScope.launch(Dispatchers.IO) {
            repository.settings
            repository.getOrderDetails().collect {
                completedStatusUpdated.postValue(it.status == DataWrapper.STATUS.SUCCESS && it.data?.customerArrivalStatus == ArrivalStatus.COMPLETE)
            }
        }
    }

    /**
     * Empty when settings or orderId is null; IDs shorter than four characters are returned whole.
     */
    @get:Bindable
    val lastFourDigits: String
        get() = repository.settings?.orderId?.takeLast(4).orEmpty()

    @get:Bindable
    val waitMinutesText: String
        get() = getWaitMinutes().toString()

    fun cancelJobAndChannel() {
        job.cancel()
        tickerChannel.cancel()
    }

    class Factory(private val repository: DugArrivalRepository) :
        ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // modelClass is ignored, so this factory builds this view model for every request.
            return ArrivalConfirmationCodeViewModel(repository) as T
        }
    }
}
