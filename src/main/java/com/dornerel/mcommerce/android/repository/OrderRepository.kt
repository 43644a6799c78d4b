/*
 * Fetches, submits and caches order data: refund orders, order history, cancellation, delivery
 * slots, order status, order counts and per-store delivery window text. Most network calls follow
 * one chain: pick a network factory, attach a delegate, build the request, then start the
 * connection, and results come back through that delegate. Flow methods hand the flow collector to
 * the delegate and use the suspended connection, so nothing is sent until the flow is collected.
 * LiveData methods start the call at once and return the same LiveData the delegate posts to.
 * Order and user preferences built in the constructor are shared by all methods, and some results
 * are written into preferences instead of being returned.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.RefundOrder
import com.dornerel.mcommerce.android.model.RefundOrderDetailsResponse
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.order.BannerDeliveryStoresResponse
import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.HandleBannerDeliveryStores
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implements OrderInfoRepository. Its only fields are the two preference objects, so request
 * results live in callers' LiveData, in flows or in preferences.
 */
class OrderRepository : OrderInfoRepository {
    private var orderPreferences: OrderPreferences
    private var userPreferences: UserPreferences


    /**
     * Both preference objects are built from the app context held by the Settings singleton at the
     * moment the repository is constructed.
     */
    init {
        with(Settings.GetSingltone()) {
            orderPreferences = OrderPreferences(appContext)
        }

        with(Settings.GetSingltone()) {
            userPreferences = UserPreferences(appContext)
        }
    }

    /**
     * Returns the stored modify-order number only while modify-order mode is on. Otherwise it
     * returns null, even if an old number is still stored.
     */
    val modifyOrderNumber: String?
        get() = if (orderPreferences.isInModifyOrderMode) orderPreferences.modifyOrderNumber else null

    /**
     * Uses the same modify-mode gate as modifyOrderNumber, applied to the store id.
     */
    val modifyOrderStoreId: String?
        get() = if (orderPreferences.isInModifyOrderMode) orderPreferences.modifyOrderStoreId else null

    fun wugEnabled(): Boolean = Features.WUG_PHASE_1

    val isInModifyOrderMode: Boolean
        get() = orderPreferences.isInModifyOrderMode

    val pastOrderCount: Int
        get() = orderPreferences.pastOrderCount

    private val itemCount: Int
        get() = cartPreferences().cartItemsCount

    fun setPastOrderCount(count: Int) {
        orderPreferences.setPastOrderCount(count)
    }



    /**
     * The flow builder is cold, so no request is made until collection. At that point
     * RefundOrdersDelegate gets the collector for the refund list of the current customer GUID.
     */
    suspend fun fetchRefundOrders(): Flow<DataWrapper<MutableList<RefundOrder>>> {
        return flow {
            NetworkFactory.invoke<SVSSNetworkFactory>()
                .setCallBack(RefundOrdersDelegate(this))
                .fetchRefundOrderHistory(userPreferences.safeCustGuID)
                .startSuspendedNwConnection()
        }
    }


    /**
     * Uses the same cold-flow pattern as fetchRefundOrders, keyed by order id plus the customer
     * GUID and email from user preferences.
     */
    suspend fun fetchRefundOrderDetails(orderId: String): Flow<com.dornerel.core.component.data.DataWrapper<RefundOrderDetailsResponse>> {


        return flow {
            NetworkFactory.invoke<SVSSNetworkFactory>()
                .setCallBack(OrderRepositoryFetchRefundOrderDetailsClosure2x1(this))
                .fetchRefundOrderDetails(
                    orderId,
                    userPreferences.safeCustGuID,
                    userPreferences.email
                )
                .startSuspendedNwConnection()
        }
    }


    /**
     * On collection, sends the missing items for one order to the refund service. A null
     * storeNumber is passed through as is.
     */
    suspend fun submitRefundOrder(
        orderId: String,
        storeNumber: String?,
        missingItems: List<MissingItem>
    ): Flow<com.dornerel.core.component.data.DataWrapper<RefundOrderSubmittedResponse>> {


        return flow {
            NetworkFactory.invoke<SVSSNetworkFactory>()
                .setCallBack(OrderRepositorySubmitRefundOrderClosure2x1(this))
                .submitOrderRefund(
                    orderId,
                    storeNumber,
                    userPreferences.safeCustGuID,
                    missingItems
                )
                .startSuspendedNwConnection()

        }

    }

    /**
     * Starts the request immediately and returns the given LiveData before any result exists; the
     * delegate posts to it later. Callers can pass their own LiveData to keep an existing
     * observer, or take the fresh default.
     */
    fun getOrderHistory(
        liveData: MutableLiveData<DataWrapper<OrderHistoryResponse>> =
            MutableLiveData()
    ): LiveData<DataWrapper<OrderHistoryResponse>> {


        NetworkFactory.invoke<ErumsNetworkFactory>()
            .setCallBack(OrderRepositoryGetOrderHistoryClosure(liveData))
            .fetchOrderHistory()
            .startNwConnection()


        return liveData
    }

    /**
     * Follows the same LiveData pattern as getOrderHistory; the delegate posts a Boolean result
     * for cancelling orderId.
     */
    fun cancelOrder(
        liveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData(),
        orderId: String
    ): LiveData<DataWrapper<Boolean>> {
        NetworkFactory.invoke<ErumsNetworkFactory>()
            .setCallBack(OrderRepositoryCancelOrderClosure(liveData))
            .cancelOrder(orderId)
            .startNwConnection()


        return liveData
    }

    /**
     * Returns true only when storeId is non-null, modify mode is on and the store being modified
     * equals storeId. A null storeId short-circuits to false without reading preferences.
     */
    fun isCurrentlyEditing(storeId: String?): Boolean {
        return storeId != null && orderPreferences().isInModifyOrderMode && orderPreferences().modifyOrderStoreId == storeId

    }

    /**
     * The id argument goes only to the delegate, not into the slot request for the date and store.
     */
    override fun getAvailableSlots(
        liveData: MutableLiveData<DataWrapper<Slots>>,
        date: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        id: String,
        orderId: String,
        storeId: String,isVIP:String?
    ): LiveData<DataWrapper<Slots>> {
        NetworkFactory.invoke<ErumsNetworkFactory>()
            .setCallBack(OrderRepositoryGetAvailableSlotsClosure(liveData, id))
            .fetchOrderAvailableSlotsByDate(
                date,
                storeId,
                serviceType,
                deliveryType, slotPlan, orderId
            )
            .startNwConnection()


        return liveData
    }


    override suspend fun getAvailabilityForecast(
        date: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        storeId: String,
        slotDays: Int
    ): Flow<DataWrapper<AvailabilityForecast>> {
        return flow(OrderRepositoryGetAvailabilityForecastClosure2())
    }

    override suspend fun getPromiseAvailabilityForecast(
        fulfillmentType: String,
        slotDate: String
    ): Flow<DataWrapper<AvailabilityForecast>> {
        return flow(OrderRepositoryGetPromiseAvailabilityForecastClosure2())
    }

    override fun reserveSlot(
        liveData: MutableLiveData<DataWrapper<List<Promotion>>>,
        cartId: String,
        slotId: String,
        deliveryType: String,
        orderId: String,
        storeId: String
    ): LiveData<DataWrapper<List<Promotion>>> {
        // Success has a side effect: the chosen delivery type is saved before the promotions are
        // posted. An observer reacting to SUCCESS therefore already sees the new delivery type in
        // preferences.
        NetworkFactory.invoke<ErumsNetworkFactory>()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Slots> {
                override fun onSuccess(slots: Slots) {
                    orderPreferences.setOrderDeliveryType(deliveryType)
                    // Posts the promotions from the returned order summary. If the summary or its
                    // promotions are missing, SUCCESS is posted with null data.
                    liveData.postValue(
                        DataWrapper(
                            slots.orderSummary?.promotions,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(error: NetworkError) {
                    // Failure passes the server's error string and code through to the observer.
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
            .reserveOrderSlot(storeId, orderId, slotId, deliveryType)
            .startNwConnection()


        return liveData
    }

    /**
     * Returns nothing, so the latest customer event reaches the caller only through liveData. A
     * null customer GUID is sent as an empty string.
     */
    fun getLatestOrderStatus(liveData: MutableLiveData<DataWrapper<OrderStatusDetails>>) {

        NetworkFactory.invoke<OSSNetworkFactory>()
            .setCallBack(OrderRepositoryGetLatestOrderStatusClosure(liveData))
            .fetchLastCustomerEvent(userPreferences.safeCustGuID ?: "")
            .startNwConnection()


    }

    /**
     * Refreshes in the background without returning anything. Success stores the created-order
     * count in user preferences; failure is only logged, so the previously stored count stays.
     */
    fun updateOrderSummaryCount() {
        NetworkFactory.invoke<GeneralNetworkFactory>()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<OrderCountResponse> {
                override fun onSuccess(orderCountResponse: OrderCountResponse) {
                    saveOrderSummaryCountToUserPrefs(orderCountResponse)
                }

                override fun onError(error: NetworkError?) {
                    LogAdapter.error(TAG, "OrderSummaryCount : Failed to retrieve orderSummaryCount")
                }
            })
            .fetchOrderCount(userPreferences.safeCustGuID ?: "")
            .startNwConnection()


    }

    /**
     * The flow is built from a closure holding orderId and storeId, and no request is made until
     * it is collected.
     */
    fun fetchOrderLatestEventStatus(
        orderId: String,
        storeId: String
    ): Flow<com.dornerel.core.component.data.DataWrapper<OrderStatusDetails>> {
        return flow(OrderRepositoryFetchOrderLatestEventStatusClosure(orderId, storeId))
    }

    /**
     * Writes through a newly created UserPreferences instance rather than the field. A missing
     * summary or createdOrders value is stored as 0.
     */
    private fun saveOrderSummaryCountToUserPrefs(orderCountResponse: OrderCountResponse) {
        val userPref = with(Settings.GetSingltone()) {
            UserPreferences(appContext)
        }
        userPref.setOrderCount(orderCountResponse.orderSummary?.createdOrders?:0)
    }

    suspend fun fetchReScheduleOrderDetails(
        orderId: String,
        storeId: String
    ): Flow<com.dornerel.core.component.data.DataWrapper<RescheduleOrderDetails>> {
        return flow(OrderRepositoryFetchReScheduleOrderDetailsClosure2(orderId, storeId))

    }

    /**
     * Builds a new TimeStampPreferences on every call; it is used to gate and stamp the delivery
     * window cache.
     */
    fun getTimeStampPreferences() = with(Settings.GetSingltone()) {
        TimeStampPreferences(appContext)
    }


    /**
     * Derives the delivery window text for the user's current store and saves it as the banner
     * one-hour text. The first matching store id with window text wins; if none qualifies,
     * checkOneHourDeliveryText writes a default.
     */
    fun compareAndSaveDeliveryWindowsText() {
        val bannerName = BannerUtils.getString(R.string.title_home)
        var isOneHourDelivery = false
        // Only a cart store type of exactly 2 selects the one-hour wording; any other value uses
        // the window text from the cached data.
        if(cartPreferences().storeType == 2){
            isOneHourDelivery = true
        }
        val bannerDeliveryStoresWindowData = deliveryTypePreferences().bannerDeliveryStoresWindowData
        // Only the second and third components of the cached data are used: the window response
        // and the store id list. Either may be null, and a null list skips straight to the
        // default.
        val (_, windowResponse, storeIds) = bannerDeliveryStoresWindowData
        storeIds?.forEach { id ->
            if (id.toString() == userPreferences().storeId) {
                // A match with no window response or no text does not stop the loop, so later ids
                // are still checked and the default may end up applied.
                windowResponse?.let {
                    it.text?.let { windowText ->
                        if (isOneHourDelivery) {
                            deliveryTypePreferences().
                            setBannerDeliveryStoreOneHourText(Settings
                                .GetSingltone().appContext
                                .getString(R.string.order_info_delivery_window_one_hour, bannerName))
                        } else {
                            // Replaces every case-sensitive "%@/" with the banner name and a
                            // slash. For example, with banner name Shop, "%@/ 2-hour window"
                            // becomes "Shop/ 2-hour window".
                            deliveryTypePreferences().
                            setBannerDeliveryStoreOneHourText(
                                windowText.replace("%@/", "$bannerName/", false)
                            )
                        }
                        // Returning here skips checkOneHourDeliveryText, so the store-specific
                        // text is not overwritten by the default.
                        return
                    }
                }
            }
        }
        checkOneHourDeliveryText(bannerName, isOneHourDelivery)
    }

        /**
         * Both branches write the same preference. The one-hour branch formats a string with the
         * banner name; the other stores the common window string, which carries no banner name.
         */
        private fun checkOneHourDeliveryText(bannerName: String, isOneHourDelivery: Boolean) {
            // Falls back to the default one-hour delivery window text
            if (isOneHourDelivery) {
                deliveryTypePreferences().
                setBannerDeliveryStoreOneHourText(Settings
                    .GetSingltone().appContext
                    .getString(R.string.order_info_delivery_window_one_hour, bannerName))
            } else {
                deliveryTypePreferences().
                setBannerDeliveryStoreOneHourText(
                    BannerUtils.getString(R.string.common_delivery_window_one_hour)
                )
            }
        }

        companion object {
            const val TAG = "OrderRepository"
        }

        /**
         * Refreshes cached banner delivery store data only when the timestamp check passes.
         * compareAndSaveDeliveryWindowsText runs on success, on error and when the check fails, so
         * the saved text is always rebuilt from whatever data is cached.
         */
        suspend fun getStoreDeliveryWindowFromAPIAndSaveLocal() {
            if (getTimeStampPreferences().isBannerDeliveryStoresWindowReadyForExecution) {
                HandleBannerDeliveryStores(object : SuspendedDelegate<BannerDeliveryStoresResponse> {
                    override suspend fun onSuccess(response: BannerDeliveryStoresResponse) {
                        response?.let {
                            LogAdapter.debug("OrderInfoRepository", response.toString())
                            deliveryTypePreferences().setBannerDeliveryStoresWindowData(response)
                            // The cache time is stamped in epoch milliseconds only after the new
                            // data is saved, so a failed call leaves the previous stamp in place.
                            getTimeStampPreferences().setBannerDeliveryStoresApiCacheTime(Date().time)
                            compareAndSaveDeliveryWindowsText()
                        }
                    }

                    override suspend fun onError(error: NetworkErrorWrapper) {
                        LogAdapter.debug("OrderInfoRepository", error.toString())
                        // On failure the text is still recomputed, from the data cached by an
                        // earlier successful call.
                        compareAndSaveDeliveryWindowsText()
                    }
                }).startSuspendedNwConnection(false)
            } else {
                // When the timestamp check is false, no request is made and the text is rebuilt
                // from cached data alone.
                compareAndSaveDeliveryWindowsText()
            }
        }
    }
