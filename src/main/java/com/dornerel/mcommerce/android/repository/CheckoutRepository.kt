/*
 * Exposes checkout and edit-order operations (cart checkout, promo codes, account credit, slots,
 * contact details, order placement, terms of use) as LiveData or cold Flow results. Each LiveData
 * method builds a fresh network factory, attaches a callback that turns the response or error into
 * a DataWrapper, starts the connection and returns the LiveData at once, so the value arrives
 * later through postValue. Some callbacks also write to shared user, cart or order preferences on
 * success. The two forecast methods instead wrap a closure in a flow builder and do nothing until
 * the flow is collected.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderCancellationResponse
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.LogAdapter

import java.text.ParseException
import java.text.SimpleDateFormat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Repository implementing OrderInfoRepository; it keeps no state of its own and reads or writes
 * only preference stores and the LiveData objects handed to it.
 */
class CheckoutRepository : OrderInfoRepository {

    /**
     * Read from cart preferences on every access rather than cached, so each slot request sends
     * the count current at call time.
     */
    private val itemCount: Int
        get() = cartPreferences().cartItemsCount

    /**
     * Read on every access from user preferences; in methods that take a storeId parameter, the
     * parameter shadows this property.
     */
    private val storeId
        get() = userPreferences().storeId

    /**
     * The default argument creates a new MutableLiveData per call; passing one in lets a caller
     * keep a single observer across repeated requests. The return happens before the network
     * result, so callers must observe rather than read the value.
     */
    fun getCheckoutDetails(liveData: MutableLiveData<DataWrapper<Checkout>> = MutableLiveData()): LiveData<DataWrapper<Checkout>> {
        NetworkFactory.initialize<ErumsNetworkFactory>()
            .setCallBack(CheckoutRepositoryGetCheckoutDetailsClosure(liveData))
            .getCheckout().startNwConnection()
        return liveData
    }

    /**
     * Returns an EditOrder wrapper for an existing order identified by the store and order ids
     * passed in, not by the stored storeId.
     */
    fun getEditOrderCheckoutDetails(liveData: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData(),storeId: String,orderId:String): LiveData<DataWrapper<EditOrder>> {
        NetworkFactory.initialize<ErumsNetworkFactory>()
            .setCallBack(CheckoutRepositoryGetEditOrderCheckoutDetailsClosure(liveData))
            .editCheckout(storeId,orderId).startNwConnection()
        return liveData
    }

    /**
     * Unlike the other edit-order calls, this one also forwards versionNumber to the request.
     */
    fun editApplyCreditOA(liveData:
                          MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData(),
                          redeemAmount:String?,
                          storeId: String?,
                          orderId: String?,
                          versionNumber: String?
    ):
            LiveData<DataWrapper<EditOrder>> {
        NetworkFactory.initialize<ErumsNetworkFactory>()
            .setCallBack(CheckoutRepositoryEditApplyCreditOAClosure(liveData))
            .editOrderApplyCOA(redeemAmount, storeId, orderId,versionNumber).startNwConnection()
        return liveData
    }

    fun deleteOrderUpdates(liveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData(), orderId: String): LiveData<DataWrapper<Boolean>> {
        // The callback is an anonymous Delegate so it can clear order preferences before reporting
        // success.
        NetworkFactory.initialize<ErumsNetworkFactory>().setCallBack(object : Delegate<OrderCancellationResponse> {
            override fun onSuccess(response: OrderCancellationResponse) {
                // Cleared before posting, so observers reacting to true already see empty order
                // preferences.
                orderPreferences().clear()
                liveData.postValue(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(networkError: NetworkError) {
                // Failure posts false instead of null, carrying the network error string and code.
                liveData.postValue(DataWrapper(false, DataWrapper.STATUS.FAILED, networkError.errorString, networkError.errorCode))
            }

        }).deleteOrderUpdateV2(orderId).startNwConnection()
        return liveData
    }

    /**
     * profilingSessionId defaults to null, so callers without a profiling session can omit it.
     */
    fun confirmOrderUpdates(liveData: MutableLiveData<DataWrapper<PlaceOrderResponse>> = MutableLiveData(), storeId:String, orderId: String, profilingSessionId: String? = null): LiveData<DataWrapper<PlaceOrderResponse>> {
        NetworkFactory.initialize<ErumsNetworkFactory>()
            .setCallBack(CheckoutRepositoryConfirmOrderUpdatesClosure(liveData))
            .confirmEditOrderUpdates(storeId, orderId,profilingSessionId).startNwConnection()
        return liveData
    }

    /**
     * cartId, slotId and promoCode are nullable and passed through unchecked; validation, if any,
     * happens in the request layer.
     */
    fun applyPromoCode(liveData: MutableLiveData<DataWrapper<Checkout>> = MutableLiveData(), cartId: String?, slotId: String?, promoCode: String?): LiveData<DataWrapper<Checkout>> {
        NetworkFactory.initialize<ErumsNetworkFactory>()
            .setCallBack(CheckoutRepositoryApplyPromoCodeClosure(liveData))
            .checkoutApplyPromoCode(cartId, slotId, promoCode).startNwConnection()
        return liveData
    }

    fun applyCreditOA(liveData: MutableLiveData<DataWrapper<Checkout>> = MutableLiveData(), cartId: String?, appliedCoa: String?): LiveData<DataWrapper<Checkout>> {
        NetworkFactory.initialize<ErumsNetworkFactory>()
            .setCallBack(CheckoutRepositoryApplyCreditOAClosure(liveData))
            .checkoutApplyCredit(cartId, appliedCoa).startNwConnection()
        return liveData
    }

    fun deletePromoCode(liveData: MutableLiveData<DataWrapper<Checkout>> = MutableLiveData(), cartId: String?, promoCode: String?): LiveData<DataWrapper<Checkout>> {
        NetworkFactory.initialize<ErumsNetworkFactory>()
            .setCallBack(CheckoutRepositoryDeletePromoCodeClosure(liveData))
            .checkoutDeletePromo(cartId, promoCode).startNwConnection()
        return liveData
    }

    /**
     * Requests payment data for the given uuid and wraps the result as a Payment.
     */
    fun getPToken(liveData: MutableLiveData<DataWrapper<Payment>> = MutableLiveData(), uuid: String?): LiveData<DataWrapper<Payment>> {
        NetworkFactory.initialize<ErumsNetworkFactory>()
            .setCallBack(CheckoutRepositoryGetPTokenClosure(liveData))
            .checkoutPayment(uuid).startNwConnection()
        return liveData
    }

    /**
     * Only date, service type, delivery type, slot plan and the cart item count go into the
     * request, with the count sent as text (7 items becomes "7"); id is handed to the callback
     * instead.
     */
    override fun getAvailableSlots(liveData: MutableLiveData<DataWrapper<Slots>>, date: String, serviceType: String, deliveryType: String, slotPlan: String, id: String, orderId: String, storeId: String, isVIP: String?): LiveData<DataWrapper<Slots>> {
        NetworkFactory.initialize<ErumsNetworkFactory>()
            .setCallBack(CheckoutRepositoryGetAvailableSlotsClosure(liveData, id))
            .checkoutGetAvailableSlotsByDate(date, serviceType, deliveryType, slotPlan, itemCount.toString()).startNwConnection()
        return liveData
    }

    /**
     * The closure object is the flow's collector block, so calling this suspend function only
     * builds the Flow; the request runs when it is collected, and again on each new collection.
     */
    override suspend fun getAvailabilityForecast(
        date: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        storeId: String,
        slotDays: Int
    ): Flow<DataWrapper<AvailabilityForecast>> = flow(CheckoutRepositoryGetAvailabilityForecastClosure2(date, storeId, serviceType, deliveryType, slotDays, slotPlan))

    /**
     * Same cold-flow pattern as the forecast above, keyed only by fulfillment type and slot date.
     */
    override suspend fun getPromiseAvailabilityForecast(
        fulfillmentType: String, slotDate: String
    ): Flow<DataWrapper<AvailabilityForecast>> = flow(CheckoutRepositoryGetPromiseAvailabilityForecastClosure2(fulfillmentType, slotDate))

    override fun reserveSlot(liveData: MutableLiveData<DataWrapper<List<Promotion>>>, cartId: String, slotId: String, deliveryType: String, orderId: String, storeId: String): LiveData<DataWrapper<List<Promotion>>> {
        NetworkFactory.initialize<ErumsNetworkFactory>().setCallBack(object : Delegate<Checkout> {
            override fun onSuccess(response: Checkout) {
                // When the response has a reserved slot it is saved to preferences; when slots or
                // reservedSlot is null, only a verbose log is written and success is still posted.
                response.slots?.reservedSlot?.let { saveReservedSlotPreferenceFromSlotDetails(it) } ?: LogAdapter.verbose(TAG, "Unable to save slot details into Preferences.")
                // Observers get just the promotions from the order summary, which may be null even
                // with SUCCESS status.
                liveData.postValue(DataWrapper(response.orderSummary?.promotions, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }

        }).checkoutReserveSlot(cartId, slotId, deliveryType).startNwConnection()
        return liveData
    }

    /**
     * Java callers get an extra overload without instructions, which is then passed as null.
     */
    @JvmOverloads
    fun updateContactCheckout(liveData: MutableLiveData<DataWrapper<Any>>, cartId: String, phoneNumber: String, instructions: String? = null, firstName: String?, lastName: String?,isMessageToBeSent:Boolean?): LiveData<DataWrapper<Any>> {
        NetworkFactory.initialize<ErumsNetworkFactory>().setCallBack(object : Delegate<Checkout> {
            override fun onSuccess(response: Checkout) {
                // Names are stored only after the server accepts the update and only when
                // non-null, so a null name leaves the stored one unchanged.
                firstName?.let { userPreferences().firstName = it }
                lastName?.let { userPreferences().lastName = it }
                // The response body is dropped; success posts a null payload.
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }

        }).updateCheckoutContact(cartId, phoneNumber, instructions, firstName, lastName, isMessageToBeSent).startNwConnection()
        return liveData
    }

    /**
     * Card fields are nullable so other payment types can leave them unset.
     */
    fun placeOrder(liveData: MutableLiveData<DataWrapper<PlaceOrderResponse>> = MutableLiveData(), cartId: String, slotId: String, token: String?, billingZipCode: String?, subType: String?,
                   cardHolderName: String?, expiredDate: String?, cvv: String?, type: String?,buttonReference:String,adId:String,wheelchairAccessible: Boolean?, profilingSessionId: String? = null): LiveData<DataWrapper<PlaceOrderResponse>> {
        NetworkFactory.initialize<ErumsNetworkFactory>()
            .setCallBack(CheckoutRepositoryPlaceOrderClosure(liveData))
            .checkoutPlaceOrder(cartId, slotId, token, billingZipCode, cvv, cardHolderName, type, subType, expiredDate,buttonReference,adId,wheelchairAccessible, profilingSessionId).startNwConnection()
        return liveData
    }

    fun updateContactEditOrder(liveData: MutableLiveData<DataWrapper<Any>> = MutableLiveData(), enableNotifications: Boolean?, phoneNumber: String?, storeId: String?, orderId: String?, versionNumber: Int?,instructions:String?): LiveData<DataWrapper<Any>> {
        NetworkFactory.initialize<ErumsNetworkFactory>()
            .setCallBack(CheckoutRepositoryUpdateContactEditOrderClosure(liveData))
            .orderUpdateCustomerInfoV2(enableNotifications, phoneNumber, instructions,storeId, orderId).startNwConnection()
        return liveData
    }

    fun getProductsWithExpiringOffers(liveData: MutableLiveData<DataWrapper<GetCartResponse>>, date: String): MutableLiveData<DataWrapper<GetCartResponse>> {
        try {
            // Parsing only validates the date; the result is discarded. SimpleDateFormat is
            // lenient by default and parses from the start of the text, so out-of-range fields
            // roll over and trailing text is ignored, while text such as "tomorrow" fails.
            SimpleDateFormat("yyyy-MM-dd").parse(date)

            NetworkFactory.initialize<ErumsNetworkFactory>()
                .setCallBack(CheckoutRepositoryGetProductsWithExpiringOffersClosure(liveData))
                .checkoutExpiringOffers(date).startNwConnection()
        } catch (exceptions: ParseException) {
            // A malformed date posts FAILED with the parse message and no request is sent.
            liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, exceptions.message))
        } catch (e: Throwable) {
            // Any other failure is ignored and the live data is returned unchanged.
        }
        return liveData
    }

    fun getTermsOfUse(liveData: MutableLiveData<DataWrapper<TermsOfUseResponse>>): MutableLiveData<DataWrapper<TermsOfUseResponse>> {
        // Terms of use come through the general network factory, not the one used for checkout
        // calls.
        NetworkFactory.initialize<GeneralNetworkFactory>()
            .setCallBack(CheckoutRepositoryGetTermsOfUseClosure(liveData))
            .fetchTermsOfUseData().startNwConnection()
        return liveData
    }

    /**
     * The endpoint is passed to the request as given, without checks.
     */
    fun getTermsOfUseUpdatedContent(liveData: MutableLiveData<DataWrapper<UpdatedTermsOfUse>>, url_endPoint: String): MutableLiveData<DataWrapper<UpdatedTermsOfUse>> {
        NetworkFactory.initialize<GeneralNetworkFactory>()
            .setCallBack(CheckoutRepositoryGetTermsOfUseUpdatedContentClosure(liveData))
            .fetchGetTermsOfUseUpdatedContent(url_endPoint).startNwConnection()
        return liveData
    }

    fun applyEditCardPromoCode(liveData: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData(), storeId: String?, orderId: String?, slotId: String?, promoCode: String?)
    : LiveData<DataWrapper<EditOrder>> {
        // slotId is passed before orderId here, unlike this method's parameter order.
        NetworkFactory.initialize<ErumsNetworkFactory>()
            .setCallBack(CheckoutRepositoryApplyEditCardPromoCodeClosure(liveData))
            .editOrderApplyPromoCode(storeId, slotId, orderId, promoCode).startNwConnection()
        return liveData
    }

    fun deleteEditOrderPromoCode(liveData: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData(), storeId: String?,orderId: String?,promoCode: String?) : LiveData<DataWrapper<EditOrder>> {
        NetworkFactory.initialize<ErumsNetworkFactory>()
            .setCallBack(CheckoutRepositoryDeleteEditOrderPromoCodeClosure(liveData))
            .editOrderDeletePromo(storeId,orderId, promoCode).startNwConnection()
        return liveData
    }

    /**
     * Shared constants: a log tag, a header key name, and lists of server error codes grouped by
     * category so a code can be checked for membership with contains.
     */
    companion object {
        const val TAG = "CheckoutRepository"

        const val SIGNIFYD_PROFILING_SESSION_ID_HEADER_KEY = "x-fds-id"
        val PAYMENT_ERRORS = listOf("OSMS-ORDERSERVICE-0002")
        val SLOT_ERRORS = listOf("OSMS-ORDERSERVICE-200", "OSMS-ORDERSERVICE-400")
        val COA_ERRORS = listOf("OSMS-ORDERSERVICE-302")
        val PROMO_CODE_ERRORS = listOf("OSMS_PROMOTION_SERVICE_602")
    }
}
