/*
 * Defines an order-info repository as an interface whose default methods do part of the work and
 * whose abstract methods leave slot and forecast fetching to implementers. The preference
 * accessors wrap the application context held by the Settings singleton. The other default methods
 * reuse those accessors to read and write delivery and order state. Rescheduling runs as a cold
 * Flow, so its network request is sent only when a collector starts collecting.
 * saveReservedSlotPreferenceFromSlotDetails turns a reserved SlotDetails into delivery-preference
 * fields and a display string for the order preferences.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface OrderInfoRepository {

    /**
     * Each of these accessors builds a new preferences wrapper on every call, and nothing is
     * cached between calls.
     */
    fun cartPreferences(): CartPreferences {
        return CartPreferences(Settings.GetSingltone().appContext)
    }

    fun deliveryTypePreferences(): DeliveryTypePreferences {
        return DeliveryTypePreferences(Settings.GetSingltone().appContext)
    }

    fun orderPreferences(): OrderPreferences {
        return OrderPreferences(Settings.GetSingltone().appContext)
    }

    fun loginPreferences(): LoginPreferences {
        return LoginPreferences(Settings.GetSingltone().appContext)
    }

    fun userPreferences(): UserPreferences {
        return UserPreferences(Settings.GetSingltone().appContext)
    }

    /**
     * The flow emits one SUCCESS wrapper holding the response from onSuccess, or one FAILED
     * wrapper carrying errorString and errorCode from onFailure. onError only defers to the
     * delegate's default and emits nothing here.
     */
    suspend fun confirmReScheduleOrder(
        orderId: String,
        slotId: String,
        storeId: String
    ): Flow<CoreDataWrapper<RescheduleOrderDetails>> = flow {
        // The callback is registered before the request is built and the connection is started, so
        // both suspend callbacks are in place when a result arrives.
        NetworkFactory.getEndpoint<ErumsNetworkFactory>()
            .setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<RescheduleOrderDetails> {
                override fun onError(error: NetworkError) {
                    super.onError(error)
                }

                override suspend fun onSuccess(response: RescheduleOrderDetails) {
                    emit(CoreDataWrapper(response, CoreDataWrapper.STATUS.SUCCESS))
                }

                override suspend fun onFailure(error: NetworkError) {
                    emit(CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                }
            })
            .confirmRescheduleOrder(orderId, slotId, storeId)
            .startSuspendedNwConnection()
    }

    /**
     * Callers may pass their own MutableLiveData. orderId and storeId default to empty strings and
     * isVIP defaults to null.
     */
    fun getAvailableSlots(
        liveData: MutableLiveData<DataWrapper<Slots>> = MutableLiveData(),
        date: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        id: String,
        orderId: String = "",
        storeId: String = "",
        isVIP: String? = null
    ): LiveData<DataWrapper<Slots>>

    /**
     * slotDays has no default, so every caller must give a day count.
     */
    suspend fun getAvailabilityForecast(
        date: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        storeId: String = "",
        slotDays: Int
    ): Flow<DataWrapper<AvailabilityForecast>>

    suspend fun getPromiseAvailabilityForecast(
        fulfillmentType: String,
        slotDate: String
    ): Flow<DataWrapper<AvailabilityForecast>>

    /**
     * On success the result is the list of promotions tied to the reserved slot. cartId, orderId
     * and storeId default to empty strings.
     */
    fun reserveSlot(
        liveData: MutableLiveData<DataWrapper<List<Promotion>>> = MutableLiveData(),
        cartId: String = "",
        slotId: String,
        deliveryType: String,
        orderId: String = "",
        storeId: String = ""
    ): LiveData<DataWrapper<List<Promotion>>>

    fun saveReservedSlotPreferenceFromSlotDetails(reservedSlot: SlotDetails) {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val deliveryPreferences = deliveryTypePreferences()
        val orderPreferences = orderPreferences()

        // The slot counts as selected only when slotId is neither null nor empty.
        deliveryPreferences.isDeliverySlotSelected = !reservedSlot.slotId.isNullOrEmpty()
        deliveryPreferences.slotId = reservedSlot.slotId
        deliveryPreferences.deliveryType = reservedSlot.deliveryType

        // Slot type code: 0 for unattended delivery, 6 for DUG, 2 otherwise
        val deliveryType = when (reservedSlot.serviceType?.lowercase(Locale.getDefault())) {
            "Delivery".lowercase(Locale.getDefault()) -> when (reservedSlot.deliveryType?.lowercase(Locale.getDefault())) {
                "Unattended".lowercase(Locale.getDefault()) -> 0
                "Attended".lowercase(Locale.getDefault()) -> 2
                else -> 2
            }
            "DUG".lowercase(Locale.getDefault()) -> 6
            else -> 2
        }

        // The same code goes into both fields. For example, serviceType "delivery" with
        // deliveryType "UNATTENDED" gives 0, "dug" gives 6, and a null serviceType gives 2.
        deliveryPreferences.deliverySlotType = deliveryType
        deliveryPreferences.selectedDeliveryPreferenceType = deliveryType
        deliveryPreferences.selectedWindow = reservedSlot.slotType
        // parse reads from the start of the text and ignores anything after the seconds. It throws
        // ParseException if the start does not match the pattern. The pattern has no zone, so the
        // default time zone is used.
        deliveryPreferences.startDate = format.parse(reservedSlot.displayStartTS)
        deliveryPreferences.endDate = format.parse(reservedSlot.displayEndTS)
        // This comparison is exact and case-sensitive, unlike the lowercased match above. A
        // serviceType of "dug" therefore gets code 6 but a start-to-end range here, while "DUG"
        // gets a single start time.
        orderPreferences.setModifyDisplayTime(if (reservedSlot.serviceType != null
            && reservedSlot.serviceType == "DUG"
        )
            Utils.getFulfillmentDateTime(reservedSlot.displayStartTS,
            "yyyy-MM-dd'T'HH:mm:ss")
        else Utils.getFulfillmentDateTimeRange(
            reservedSlot.displayStartTS, reservedSlot.displayEndTS,
            "yyyy-MM-dd'T'HH:mm:ss"))
        LogAdapter.verbose(TAG, "Reserved slot details has been saved into Preferences.")
    }

    fun isDUGOnly() = deliveryTypePreferences().isOnlyDUG

    /**
     * The && chain stops early when the feature flag is off. Otherwise two separate preference
     * wrappers are built for the two reads.
     */
    fun isWugEnabled() = Features.WUG_PHASE_1 &&
            deliveryTypePreferences().isWUGStore && deliveryTypePreferences().wugType != null

    companion object {
        /**
         * TAG labels the verbose log written after a reserved slot is saved.
         */
        const val TAG = "OrderInfoRepository"
    }
}
