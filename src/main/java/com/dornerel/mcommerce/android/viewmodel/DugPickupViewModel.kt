/*
 * Holds state for a pickup screen for a pending order. That state is the store address taken from
 * the order, a location flag, a customer message whose emptiness controls the send button, a
 * styled store phone prompt, and the hour, AM/PM and minute lists of a reminder time picker.
 * Setters with custom bodies notify their own binding ids. The plain fields reach views through
 * notifyChange, which sends their ids again. Factory builds instances from a Context and
 * AEMSupportPreferences.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences

class DugPickupViewModel(private val mContext: Context, private val aemSupportPreferences: AEMSupportPreferences) : BaseObservableViewModel() {

    @get:Bindable
    var mLatestPendingOrder: OrderDetails? = null

    @get:Bindable
    var storeAddress: String? = ""

    /**
     * Notifies only when the value actually changes, so repeated reports of the same status cause
     * no rebind.
     */
    @get:Bindable
    var isLocationEnabled: Boolean = false
        set(locationStatus) {
            if (field != locationStatus) {
                field = locationStatus
                notifyPropertyChanged(BR.locationEnabled)
            }
        }

    @get:Bindable
    var hourList: MutableList<String> = ArrayList()

    @get:Bindable
    var amPmList: MutableList<String> = ArrayList()

    @get:Bindable
    var minuteList: MutableList<String> = ArrayList()

    /**
     * Computed again on each read, with no backing field. The whole prompt is bold, and the link
     * color covers the first place the phone number appears in the formatted string.
     */
    @get:Bindable
    val storePhoneNumber
        get() = run {
            val phoneNumber = aemSupportPreferences.getDugStorePhoneNumber()
            val phoneText = mContext.getString(R.string.please_call_store, phoneNumber)
            val phoneTextSpannable = SpannableString(phoneText)
            phoneTextSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, phoneText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            phoneTextSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.standard_link_color)),
                    phoneText.indexOf(phoneNumber), phoneText.indexOf(phoneNumber) + phoneNumber.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            phoneTextSpannable
        }


    @get:Bindable
    var customerMessage: String = ""
        set(value) {
            field = value
            // Each change to the message recomputes sendButtonEnabled. Its setter notifies only
            // when the result changes, so typing a second character sends no extra button
            // notification.
            sendButtonEnabled = field.isNotEmpty()
            notifyPropertyChanged(BR.customerMessage)
        }

    @get:Bindable
    var showCustomerMessageSent: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showCustomerMessageSent)
        }

    @get:Bindable
    var sendButtonEnabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.sendButtonEnabled)
            }
        }

    /**
     * Appends reminder hours up to 8 PM to hourList, and the matching markers to amPmList, without
     * clearing either list first. A minute of 60 means the start hour is used up, so counting
     * starts one hour later. For example, PM with hour 3 and minute 60 gives 4 to 8, and AM with
     * hour 10 and minute 20 gives 10, 11, 12, then 1 to 8.
     */
    fun addHrToList(reminderhr: Int, minute: Int, time: String) {
        if (time.equals("PM", ignoreCase = true)) {
            if (minute == 60) {
                for (hour in (reminderhr + 1)..8) {
                    hourList.add(hour.toString())
                }
            } else {
                for (hour in reminderhr..8) {
                    hourList.add(hour.toString())
                }
            }
            // A PM start of 12 first lists 12..8 from the loop above, which is empty, then 12
            // (unless the hour is used up) and 1..8 here, giving 12,1,...,8.
            if (reminderhr == 12) {
                if (minute != 60)
                    hourList.add(reminderhr.toString())
                for (hour in 1..8) {
                    hourList.add(hour.toString())
                }
            }
        }
        if (time.equals("AM", ignoreCase = true)) {
            if (minute == 60) {
                for (hour in (reminderhr + 1)..12) {
                    hourList.add(hour.toString())
                }
            } else {
                for (hour in reminderhr..12) {
                    hourList.add(hour.toString())
                }
            }
            for (i in 1..8) {
                hourList.add(i.toString())
            }
            if (hourList.size > 0)
                amPmList.add("AM")
        }

        // PM is added whenever hourList holds anything, so an AM call adds both markers. On a
        // first call, a PM start after 8 other than 12, or a time other than AM or PM, leaves both
        // lists empty.
        if (hourList.size > 0)
            amPmList.add("PM")
    }

    fun updateMinuteList(minutes: Int, currenthour: Boolean) {
        var minutes = minutes
        minuteList.clear()
        // Integer division turns minutes into a slot index. For example, 30 gives 3 and the slots
        // 30, 40 and 50, while 60 gives 6 and an empty list.
        minutes = minutes / 10
        // outside the current hour every ten-minute slot is offered
        if (!currenthour) {
            minutes = 0
        }
        var i = minutes
        while (i <= 5) {
            if (i == 0)
                minuteList.add("00")
            else
                minuteList.add((i * 10).toString())
            i++
        }
        notifyPropertyChanged(BR.minuteList)
    }

    /**
     * Always rounds up to the next multiple of ten, even from an exact multiple: 55 gives 60, 20
     * gives 30 and 0 gives 10.
     */
    fun getNear10Minute(minutes: Int): Int {
        return minutes + (10 - minutes % 10)
    }

    /**
     * Ignores modelClass and always creates a DugPickupViewModel with the given Context and
     * preferences.
     */
    class Factory(private val c: Context, private val aemSupportPreferences: AEMSupportPreferences) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DugPickupViewModel(c, aemSupportPreferences) as T
        }
    }

    /**
     * Resets the minute choices to the single slot 00.
     */
    fun updateMinuteList() {
        minuteList.clear()
        minuteList.add("00")
        notifyPropertyChanged(BR.minuteList)
    }

    fun setOrderDetails(latestPendingOrder: OrderDetails) {
        mLatestPendingOrder = latestPendingOrder
        // Falls back to an empty address when the order has none. Neither assignment here
        // notifies, so views see the change through notifyChange.
        storeAddress = mLatestPendingOrder?.getOrderAddress() ?: ""
    }

    override fun notifyChange() {
        super.notifyChange()
        // data-binding ids of the dependent properties
        notifyPropertyChanged(BR.storeAddress)
        notifyPropertyChanged(BR.locationEnabled)
        notifyPropertyChanged(BR.hourList)
        notifyPropertyChanged(BR.amPmList)
        notifyPropertyChanged(BR.minuteList)
        notifyPropertyChanged(BR.storePhoneNumber)
    }

}
