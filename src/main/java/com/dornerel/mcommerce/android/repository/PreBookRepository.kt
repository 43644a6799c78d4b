/*
 * Wraps the slot booking network calls, keeping the booked and next available slots in local
 * preferences. Most methods build a request with
 * NetworkFactory.CreateNetwork<ErumsNetworkFactory>(), attach a Delegate or closure, and start it.
 * They return the caller's MutableLiveData at once; the Delegate later saves results to the order
 * or delivery type preferences and posts a DataWrapper. The forecast methods return cold Flows
 * built from closure objects instead. Reserve and reserved-slot calls share the saved reserved
 * slot and expireDate, while the next-available calls first blank and then refill the order
 * preference fields.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse
import com.dornerel.mcommerce.android.model.slot.SlotBooking
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.model.slot.SlotReservedResponse
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implements the OrderInfoRepository slot operations, plus promise variants that call separate
 * endpoints and handle responses the same way.
 */
class PreBookRepository: OrderInfoRepository {

    /**
     * Taken from the runtime class, so instances of a subclass log under the subclass's simple
     * name.
     */
    private val TAG = this.javaClass.simpleName

    /**
     * Has no backing field, so each read goes to userPreferences() again; it also supplies the
     * default storeId, evaluated per call.
     */
    val currentStoreId
        get() = userPreferences().storeId

    /**
     * Read fresh on every access and converted with toString(), so the value sent follows whatever
     * the cart preferences hold when the request is built.
     */
    private val currentCartId: String
        get() = cartPreferences().getCartId().toString()

    /**
     * Read from the cart preferences on each access; promiseReserveSlot sends it as a decimal
     * string.
     */
    private val itemCount: Int
        get() = cartPreferences().getCartItemsCount()

    /**
     * Builds a new OktaPreferences on every call from the application context held by the Settings
     * singleton.
     */
    fun oktaPreferences(): OktaPreferences {
        return OktaPreferences(Settings.GetSingltone().getAppContext())
    }

    /**
     * Returns liveData before any response arrives;
     * PreBookRepositoryGetPromiseAvailableSlotsClosure receives liveData and id and handles the
     * result. Inside this method, itemCount is the String parameter, which shadows the class
     * property.
     */
    fun getPromiseAvailableSlots(
        liveData: MutableLiveData<DataWrapper<Slots>>,
        date: String,
        itemCount: String,
        serviceType: String,
        id: String
    ): LiveData<DataWrapper<Slots>> {

        // The chain configures the callback and request first and calls startNwConnection last.
        NetworkFactory
            .CreateNetwork<ErumsNetworkFactory>()
            .setCallBack(PreBookRepositoryGetPromiseAvailableSlotsClosure(liveData, id))
            .fetchPromisePreBookAvailableSlotsByDate(
                date = date,
                itemCount = itemCount,
                serviceType = serviceType
            ).startNwConnection()

        return liveData
    }

    /**
     * Only date, storeId, serviceType, deliveryType, slotPlan and isVIP reach the request, passed
     * by position, and isVIP is forwarded even when null. The posted result comes from
     * PreBookRepositoryGetAvailableSlotsClosure.
     */
    override fun getAvailableSlots(
        liveData: MutableLiveData<DataWrapper<Slots>>,
        date: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        id: String,
        orderId: String,
        storeId: String,
        isVIP: String?
    ): LiveData<DataWrapper<Slots>> {

        NetworkFactory
            .CreateNetwork<ErumsNetworkFactory>()
            .setCallBack(PreBookRepositoryGetAvailableSlotsClosure(liveData, id))
            .fetchPreBookAvailableSlotsByDate(
                date,
                storeId,
                serviceType,
                deliveryType,
                slotPlan,
                isVIP
            ).startNwConnection()

        return liveData
    }

    /**
     * flow() only wraps the closure, so no request runs until the Flow is collected, and each
     * collection runs it again. The closure takes its arguments in a different order from this
     * signature (storeId second, slotDays before slotPlan), so a change to either must keep them
     * aligned.
     */
    override suspend fun getAvailabilityForecast(
        date: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        storeId: String,
        slotDays: Int
    ): Flow<DataWrapper<AvailabilityForecast>> {

        return flow(
            PreBookRepositoryGetAvailabilityForecastClosure2(
                date,
                storeId,
                serviceType,
                deliveryType,
                slotDays,
                slotPlan
            )
        )
    }

    /**
     * A cold Flow, like getAvailabilityForecast; the closure receives only the fulfillment type
     * and slot date.
     */
    override suspend fun getPromiseAvailabilityForecast(
        fulfillmentType: String,
        slotDate: String
    ): Flow<DataWrapper<AvailabilityForecast>> {
        return flow(PreBookRepositoryGetPromiseAvailabilityForecastClosure2(fulfillmentType, slotDate))
    }

    /**
     * Posts SUCCESS with null data when the reservation goes through, so observers see only a
     * status and not a promotion list. Failures post FAILED with the server's error string and
     * code.
     */
    override fun reserveSlot(
        liveData: MutableLiveData<DataWrapper<List<Promotion>>>,
        cartId: String,
        slotId: String,
        deliveryType: String,
        orderId: String,
        storeId: String
    ): LiveData<DataWrapper<List<Promotion>>> {

        // The cart and store sent come from currentCartId and currentStoreId, read at the moment
        // the request is built.
        NetworkFactory
            .CreateNetwork<ErumsNetworkFactory>()
            .setCallBack(object : Delegate<SlotReservedResponse> {

                // Saves the reserved slot and then the expiry before posting, so an observer
                // reacting to SUCCESS can already read both from preferences.
                override fun onSuccess(response: SlotReservedResponse) {

                    val reservedSlot: SlotDetails? = response.reservedSlot
                    if (reservedSlot != null) {
                        saveReservedSlotPreferenceFromSlotDetails(reservedSlot)
                    } else {
                        LogAdapter.verbose(
                            TAG,
                            "Unable to save slot details into Preferences."
                        )
                    }

                    val reservation: SlotBooking? = response.reservation
                    // The pattern has no zone field, so the text is read in the device's default
                    // time zone. Text that does not match makes parse throw ParseException, which
                    // nothing here catches, so no value would be posted.
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    if (reservation != null) {
                        if (reservation.expiryTime != null) {
                            deliveryTypePreferences().expireDate =
                                simpleDateFormat.parse(reservation.expiryTime)
                        }
                        LogAdapter.verbose(
                            TAG,
                            "Expire time has been saved into Preferences."
                        )
                    }

                    // Reached whether or not reservedSlot or reservation were present, so a
                    // response with neither still reports success.
                    liveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
                }

                // postValue is used in both branches, so the value reaches observers on the main
                // thread whichever thread runs the callback.
                override fun onError(error: NetworkError) {
                    liveData.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
            })
            .preBookReserveSlot(
                cartId = currentCartId,
                storeId = currentStoreId,
                slotId = slotId,
                deliveryType = deliveryType
            )
            .startNwConnection()

        return liveData
    }

    /**
     * Mirrors reserveSlot's response handling but calls the promise endpoint, adding the
     * reschedule flag and the current cart item count.
     */
    fun promiseReserveSlot(
        liveData: MutableLiveData<DataWrapper<List<Promotion>>>,
        isFromOrderReschedule: Boolean,
        cartId: String,
        slotId: String,
        storeId: String,
        deliveryType: String
    ): LiveData<DataWrapper<List<Promotion>>> {
        // Arguments go by position: the reschedule flag, cart id and store id from the getters,
        // the slot id, and itemCount converted to a string.
        NetworkFactory
            .CreateNetwork<ErumsNetworkFactory>()
            .setCallBack(object : Delegate<SlotReservedResponse> {
                // Like reserveSlot, it stores the slot when present, then the parsed expiryTime,
                // then posts SUCCESS with null data.
                override fun onSuccess(response: SlotReservedResponse) {
                    val reservedSlot: SlotDetails? = response.reservedSlot
                    if (reservedSlot != null) {
                        saveReservedSlotPreferenceFromSlotDetails(reservedSlot)
                    } else {
                        LogAdapter.verbose(
                            TAG,
                            "Unable to save slot details into Preferences."
                        )
                    }
                    val reservation: SlotBooking? = response.reservation
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    if (reservation != null) {
                        if (reservation.expiryTime != null) {
                            deliveryTypePreferences().expireDate =
                                simpleDateFormat.parse(reservation.expiryTime)
                        }
                        LogAdapter.verbose(TAG, "Expire time has been saved into Preferences.")
                    }
                    liveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
                }

                // Every error becomes FAILED, with no special case for HTTP 412, unlike
                // getReservedSlot.
                override fun onError(error: NetworkError) {
                    liveData.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
            })
            .promiseReserveSlot(
                isFromOrderReschedule,
                currentCartId,
                currentStoreId,
                slotId,
                itemCount.toString()
            )
            .startNwConnection()

        return liveData
    }

    @JvmOverloads
    fun getReservedSlot(
        liveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData(),
        storeId: String = currentStoreId
    ): LiveData<DataWrapper<Boolean>> {

        NetworkFactory
            .CreateNetwork<ErumsNetworkFactory>()
            .setCallBack(object : Delegate<SlotDetails> {

                // With preference type 0 or 2, only serviceType "delivery" counts; with type 6,
                // only "dug" counts; both checks ignore case. For example, type 2 with "DELIVERY"
                // proceeds, while type 6 with "Delivery" falls into the no-slot branch. Any other
                // type, an empty slotId or a null serviceType also goes there.
                override fun onSuccess(response: SlotDetails) {

                    // The slot counts only when its service type matches the selected delivery preference
                    if (response.slotId.isNullOrEmpty() ||
                        !(((deliveryTypePreferences().selectedDeliveryPreferenceType == 0 ||
                                    deliveryTypePreferences().selectedDeliveryPreferenceType == 2)
                                && "Delivery".lowercase(Locale.getDefault()) == response.serviceType?.lowercase(Locale.getDefault())) ||
                        (deliveryTypePreferences().selectedDeliveryPreferenceType == 6
                        && "DUG".lowercase(Locale.getDefault()) == response.serviceType?.lowercase(Locale.getDefault())))) {

                        // A mismatch is reported as SUCCESS with false, not as an error, and the
                        // slot-selected flag is cleared so other readers see no selection.
                        deliveryTypePreferences().isDeliverySlotSelected = false
                        liveData.postValue(DataWrapper(false, DataWrapper.STATUS.SUCCESS))
                        return
                    }

                    // The slot is saved before the expiry. expireDate changes only when expiryTime
                    // is non-null, so otherwise the earlier stored date stays.
                    saveReservedSlotPreferenceFromSlotDetails(response)
                    val expiryTime = response.expiryTime

                    if (expiryTime != null) {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                        deliveryTypePreferences().expireDate = simpleDateFormat.parse(expiryTime)
                        LogAdapter.verbose(TAG, "Expire time has been saved into Preferences.")
                    }

                    liveData.postValue(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {

                    // HTTP 412 is handled exactly like the mismatch branch: the flag is cleared
                    // and false is posted with SUCCESS.
                    if (error.httpStatus == 412) { // No Selected Slot
                        deliveryTypePreferences().isDeliverySlotSelected = false
                        liveData.postValue(DataWrapper(false, DataWrapper.STATUS.SUCCESS))
                        return
                    }

                    // Any other error leaves isDeliverySlotSelected unchanged and posts false with
                    // FAILED and the error details.
                    liveData.postValue(
                        DataWrapper(
                            false,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
            })
            .fetchPreBookReservedSlot(storeId)
            .startNwConnection()

        return liveData
    }

    /**
     * Identical decision logic to getReservedSlot, but it reads from the promise reserved-slot
     * endpoint.
     */
    @JvmOverloads
    fun getPromiseReservedSlot(
        liveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData(),
        storeId: String = currentStoreId
    ): LiveData<DataWrapper<Boolean>> {

        NetworkFactory
            .CreateNetwork<ErumsNetworkFactory>()
            .setCallBack(object : Delegate<SlotDetails> {

                override fun onSuccess(response: SlotDetails) {

                    // The slot counts only when its service type matches the selected delivery preference
                    if (response.slotId.isNullOrEmpty() ||
                        !(((deliveryTypePreferences().selectedDeliveryPreferenceType == 0 ||
                                    deliveryTypePreferences().selectedDeliveryPreferenceType == 2)
                                && "Delivery".lowercase(Locale.getDefault()) == response.serviceType?.lowercase(Locale.getDefault())) ||
                        (deliveryTypePreferences().selectedDeliveryPreferenceType == 6
                        && "DUG".lowercase(Locale.getDefault()) == response.serviceType?.lowercase(Locale.getDefault())))) {

                        deliveryTypePreferences().isDeliverySlotSelected = false
                        liveData.postValue(DataWrapper(false, DataWrapper.STATUS.SUCCESS))
                        return
                    }

                    saveReservedSlotPreferenceFromSlotDetails(response)
                    val expiryTime = response.expiryTime

                    if (expiryTime != null) {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                        deliveryTypePreferences().expireDate = simpleDateFormat.parse(expiryTime)
                        LogAdapter.verbose(TAG, "Expire time has been saved into Preferences.")
                    }

                    liveData.postValue(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {

                    if (error.httpStatus == 412) { // No Selected Slot
                        deliveryTypePreferences().isDeliverySlotSelected = false
                        liveData.postValue(DataWrapper(false, DataWrapper.STATUS.SUCCESS))
                        return
                    }

                    liveData.postValue(
                        DataWrapper(
                            false,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
            })
            .fetchPromisePreBookReservedSlot(storeId)
            .startNwConnection()

        return liveData
    }

    /**
     * onDone runs after the LiveData post on both the success and the error path, so callers can
     * chain work once the preferences are settled.
     */
    @JvmOverloads
    fun getNextAvailableSlots(
        liveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData(),
        storeId: String = currentStoreId,
        onDone: (() -> Unit)? = null
    ): LiveData<DataWrapper<Boolean>> {

        // Clearing happens before the request, so until a response arrives, and after any error,
        // the six next-available fields hold empty strings.
        clearNextAvailableSlots()

        NetworkFactory
            .CreateNetwork<ErumsNetworkFactory>()
            .setCallBack(object : Delegate<NextAvailableSlotsResponse> {

                override fun onSuccess(response: NextAvailableSlotsResponse) {

                    // Every returned slot is copied with slotType "ATTENDED", so a saved delivery
                    // window is always that value. Null entries stay null and are skipped when
                    // saving.
                    val slots = response.availableSlots?.map {
                        it?.copy(slotType = "ATTENDED")
                    }
                    saveNextAvailableSlots(slots)

                    LogAdapter.verbose(
                        TAG,
                        "Next Available slots (ERums) Order Preferences updated"
                    )

                    liveData.postValue(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
                    onDone?.invoke()
                }

                // The preferences stay cleared here; only the log line and the FAILED post carry
                // the error.
                override fun onError(error: NetworkError) {

                    LogAdapter.verbose(
                        TAG,
                        "Next Available slots (ERums) were not retrieved due to error: ${error.errorString}"
                    )

                    liveData.postValue(
                        DataWrapper(
                            false,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )

                    onDone?.invoke()
                }
            })
            .fetchNextAvailableSlots(storeId)
            .startNwConnection()

        return liveData
    }

    /**
     * Same flow as getNextAvailableSlots, including the clear-first step and the onDone calls,
     * against the promise endpoint.
     */
    @JvmOverloads
    fun getPromiseNextAvailableSlots(
        liveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData(),
        storeId: String = currentStoreId,
        onDone: (() -> Unit)? = null
    ): LiveData<DataWrapper<Boolean>> {

        clearNextAvailableSlots()

        NetworkFactory
            .CreateNetwork<ErumsNetworkFactory>()
            .setCallBack(object : Delegate<NextAvailableSlotsResponse> {

                override fun onSuccess(response: NextAvailableSlotsResponse) {

                    val slots = response.availableSlots?.map {
                        it?.copy(slotType = "ATTENDED")
                    }
                    saveNextAvailableSlots(slots)

                    LogAdapter.verbose(
                        TAG,
                        "Next Available slots (ERums) Order Preferences updated"
                    )

                    liveData.postValue(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
                    onDone?.invoke()
                }

                override fun onError(error: NetworkError) {

                    LogAdapter.verbose(
                        TAG,
                        "Next Available slots (ERums) were not retrieved due to error: ${error.errorString}"
                    )

                    liveData.postValue(
                        DataWrapper(
                            false,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )

                    onDone?.invoke()
                }
            })

            .fetchPromiseNextAvailableSlots(storeId)
            .startNwConnection()

        return liveData
    }

    /**
     * serviceType is compared case-sensitively against the upper-cased constants, so "DELIVERY"
     * matches but "Delivery" matches neither branch and is ignored. When several slots share a
     * type, each one overwrites the fields, so the last in the list wins. A null list writes
     * nothing.
     */
    private fun saveNextAvailableSlots(slots: List<SlotDetails?>?) =
        slots?.forEach { slot ->
            slot?.let {

                with(orderPreferences()) {

                    when (slot.serviceType) {

                        "Delivery".uppercase(Locale.getDefault()) -> {

                            // Delivery shows a start-to-end range from both timestamps, whereas
                            // DUG below formats only the start time.
                            nextAvailableDeliverySlotDisplayTime =
                                Utils.getDisplayNextAvailableDateTime(
                                    it.displayStartTS,
                                    it.displayEndTS,
                                    "yyyy-MM-dd'T'HH:mm:ss"
                                )
                            nextAvailableDeliverySlotStartTime = it.displayStartTS
                            nextAvailableDeliverySlotWindow = it.slotType
                            nextAvailableDeliverySlotPlan = it.slotPlan
                        }
                        "DUG".uppercase(Locale.getDefault()) -> {
                            nextAvailableDugSlotDisplayTime = Utils.getDisplayDateTime(it.displayStartTS, "yyyy-MM-dd'T'HH:mm:ss")
                            nextAvailableDugSlotStartTime = it.displayStartTS
                        }
                    }
                }
            }
        }

    /**
     * Resets exactly the six fields that saveNextAvailableSlots can write, so a partial response
     * cannot leave values from an earlier call.
     */
    private fun clearNextAvailableSlots() =
        with(orderPreferences()) {
            nextAvailableDeliverySlotDisplayTime = ""
            nextAvailableDeliverySlotStartTime = ""
            nextAvailableDeliverySlotWindow = ""
            nextAvailableDeliverySlotPlan = ""
            nextAvailableDugSlotDisplayTime = ""
            nextAvailableDugSlotStartTime = ""
        }

    /**
     * The closure runs on Dispatchers.IO, and the suspended caller resumes with the LiveData it
     * returns.
     */
    suspend fun fetchStoreDetails(storeId: String): LiveData<DataWrapper<String>> {
        return withContext(Dispatchers.IO, PreBookRepositoryFetchStoreDetailsClosure2(storeId))
    }

    /**
     * Returns true on every call, with no condition checked.
     */
    fun callERumsNextAvailableSlots(): Boolean {
        return true
    }

}
