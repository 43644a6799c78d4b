/*
 * Builds request handler objects for store, subscription, cart, order, delivery-slot, checkout,
 * edit-order and reschedule calls, with one factory method per handler. Each method reads the
 * delegate inherited from BaseFactory and casts it to the callback type that the handler's
 * constructor takes. It then passes that delegate and the caller's arguments, unchanged and in
 * order, into a new handler and returns it. The factory keeps no state of its own besides that
 * shared delegate, so the delegate must be set to an object of the matching kind before any method
 * here is called.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.SuspendedDelegate
import com.dornerel.mcommerce.android.widget.CustomButton

/**
 * The casts in these methods are checked at runtime only against the raw delegate interface,
 * because generic type arguments are erased. A delegate that does not implement the interface
 * fails with ClassCastException at the factory call. A null delegate fails with
 * NullPointerException in every method except updateCartSettings.
 */
class ErumsNetworkFactory : BaseFactory<ErumsNetworkFactory>() {
    /**
     * The delegate kind changes from method to method: this one needs a Delegate, while the next
     * several need a SuspendedDelegate. One delegate object can serve both groups only if it
     * implements both interfaces.
     */
    fun fetchStoreDetails(storeId: String): HandleStoreERumsDetails {
        return HandleStoreERumsDetails(delegate as Delegate<Any?>, storeId)
    }

    /**
     * Both ids are Strings passed by position, so swapping the customer id and the plan id still
     * compiles and reaches the handler in the wrong slots.
     */
    fun fetchUserEnrollmentDetails(customerId: String, subscriptionPlanId: String): HandleUserEnrollmentDetails {
        return HandleUserEnrollmentDetails(delegate as SuspendedDelegate<Any?>, customerId, subscriptionPlanId)
    }

    fun createOrReinstateSubscription(createSubscriptionRequest: CreateSubscriptionRequest): HandleCreateOrReinstateSubscription {
        return HandleCreateOrReinstateSubscription(delegate as SuspendedDelegate<Any?>, createSubscriptionRequest)
    }

    fun fetchSubscriptionPlans(): HandleDeliverySubscriptionPlans {
        return HandleDeliverySubscriptionPlans(delegate as SuspendedDelegate<Any?>)
    }

    fun fetchSubscriptionCancelReasons(): HandleDeliverySubscriptionCancelReasons {
        return HandleDeliverySubscriptionCancelReasons(delegate as SuspendedDelegate<Any?>)
    }

    fun fetchCancelSubscription(customerId: String, reasonItem: ReasonItem): HandleCancelSubscription {
        return HandleCancelSubscription(delegate as SuspendedDelegate<Any?>, customerId, reasonItem)
    }

    fun updateDeliveryPreference(serviceType: String, storeId: String): HandleErumsUpdateDeliveryPreference {
        return HandleErumsUpdateDeliveryPreference(delegate as Delegate<Any?>, serviceType, storeId)
    }

    /**
     * This is the only cast to a nullable type, so a null delegate reaches
     * HandleUpdateCartSettings as null instead of failing here.
     */
    fun updateCartSettings(): HandleUpdateCartSettings {
        return HandleUpdateCartSettings(delegate as Delegate<Any?>?)
    }

    /**
     * cartId is an Int here, in getCartItems and in deleteNonSnapItem, but a String in the
     * checkout and pre-book slot methods, so callers moving between these flows must convert it
     * themselves.
     */
    fun updateCartItems(cartId: Int, storeId: String, products: List<ProductRequest>): HandleUpdateCart {
        return HandleUpdateCart(delegate as SuspendedDelegate<Any?>, cartId, storeId, products)
    }

    /**
     * This takes a single ProductRequest, while updateMultipleOrderCartItems below takes a list
     * for the same order number and store.
     */
    fun updateOrderCartItemsV2(orderNumber: String, storeId: String, product: ProductRequest): HandleUpdateOrderCartV2 {
        return HandleUpdateOrderCartV2(delegate as SuspendedDelegate<Any?>, orderNumber, storeId, product)
    }

    fun updateMultipleOrderCartItems(orderNumber: String, storeId: String, products: List<ProductRequest>): HandleUpdateGlobalSubsOrderCart {
        return HandleUpdateGlobalSubsOrderCart(delegate as SuspendedDelegate<Any?>, orderNumber, storeId, products)
    }

    /**
     * cartId has no default even though it is nullable, and it follows defaulted parameters.
     * Callers that skip the earlier arguments must therefore name it. For example,
     * getCartItems(cartId = 5, storeId = "12") builds the handler with GET_CART, a null request
     * and a null customer id.
     */
    fun getCartItems(
        method: HandleGetCart.Method = HandleGetCart.Method.GET_CART,
        createCartRequest: CreateCartRequest? = null,
        customerId: String? = null,
        cartId: Int?,
        storeId: String
    ): HandleGetCart {
        // The method enum, the optional create request and the optional customer id are forwarded
        // as given, so which request the handler makes depends on that enum value.
        return HandleGetCart(delegate as SuspendedDelegate<Any?>, method, createCartRequest, customerId, cartId, storeId)
    }

    fun getOrderCartItemsV2(orderNumber: String, storeId: String): HandleGetOrderCartV2 {
        return HandleGetOrderCartV2(delegate as SuspendedDelegate<Any?>, orderNumber, storeId)
    }

    fun fetchOrderHistory(): HandleGetOrderHistory {
        return HandleGetOrderHistory(delegate as Delegate<Any?>)
    }

    fun cancelOrder(orderId: String): HandleERumsCancelOrder {
        return HandleERumsCancelOrder(delegate as Delegate<Any?>, orderId)
    }

    fun fetchOrderAvailableSlotsByDate(
        date: String,
        storeId: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        orderId: String
    ): HandleOrderGetAvailableSlotsByDate {
        return HandleOrderGetAvailableSlotsByDate(
            delegate as Delegate<Any?>, date, storeId,
            serviceType, deliveryType, slotPlan, orderId
        )
    }

    /**
     * Only the date, item count and service type are sent; unlike the non-promise variant, no
     * store id, delivery type or slot plan is passed.
     */
    fun fetchPromisePreBookAvailableSlotsByDate(
        date: String, itemCount: String, serviceType: String
    ) : HandlePromisePrebookGetAvailableSlotsByDate {
        // The Slots type argument only changes the compile-time view of the delegate. At runtime
        // this cast checks the same raw interface as the Delegate<Any?> casts elsewhere.
        return HandlePromisePrebookGetAvailableSlotsByDate(
            delegate as Delegate<Slots>, date, itemCount, serviceType
        )
    }

    /**
     * isVIP defaults to null, so a caller that omits it passes null through to the handler.
     */
    fun fetchPreBookAvailableSlotsByDate(
        date: String, storeId: String, serviceType: String, deliveryType: String,
        slotPlan: String, isVIP: String? = null): HandlePrebookGetAvailableSlotsByDate {
        return HandlePrebookGetAvailableSlotsByDate(
            delegate as Delegate<Any?>, date, storeId, serviceType,
            deliveryType, slotPlan, isVIP
        )
    }

    fun fetchAvailabilityForecastByDate(
        date: String,
        storeId: String,
        serviceType: String,
        deliveryType: String,
        slotDays: Int,
        slotPlan: String
    ): HandleGetAvailabilityForecastByDate {
        return HandleGetAvailabilityForecastByDate(
            delegate as SuspendedDelegate<Any?>, date, storeId,
            serviceType, deliveryType, slotDays, slotPlan
        )
    }

    /**
     * slotDate is nullable and forwarded as is. The SuspendedDelegate<AvailabilityForecast> cast
     * is erased in the same way as the Slots cast above.
     */
    fun fetchPromiseAvailabilityForecastByDate(
        fulfillmentType: String, slotDate: String?
    ): HandlePromiseSlotsAvailabilityForecast {
        return HandlePromiseSlotsAvailabilityForecast(
            delegate as SuspendedDelegate<AvailabilityForecast>,
            fulfillmentType, slotDate
        )
    }

    /**
     * The four Strings are ordered store, order, slot, delivery type, whereas preBookReserveSlot
     * puts cartId before storeId. Because all of them are Strings, mixing up the two orders
     * compiles silently.
     */
    fun reserveOrderSlot(storeId: String, orderId: String, slotId: String, deliveryType: String): HandleOrderReserveSlot {
        return HandleOrderReserveSlot(delegate as Delegate<Any?>, storeId, orderId, slotId, deliveryType)
    }

    fun preBookReserveSlot(cartId: String, storeId: String, slotId: String, deliveryType: String): HandlePrebookReserveSlot {
        return HandlePrebookReserveSlot(delegate as Delegate<Any?>, cartId, storeId, slotId, deliveryType)
    }

    /**
     * isFromOrderReschedule comes first and defaults to false, so leaving it out forces named
     * arguments. For example, promiseReserveSlot(cartId = "c", storeId = "s", slotId = "x",
     * itemCount = "3") forwards false.
     */
    fun promiseReserveSlot(isFromOrderReschedule: Boolean = false, cartId: String, storeId: String, slotId: String, itemCount: String): HandlePromiseBookSlot {
        return HandlePromiseBookSlot(delegate as Delegate<Any?>, isFromOrderReschedule,cartId, storeId, slotId, itemCount)
    }

    fun fetchPreBookReservedSlot(storeId: String): HandleGetReservedSlot {
        return HandleGetReservedSlot(delegate as Delegate<Any?>, storeId)
    }

    fun fetchPromisePreBookReservedSlot(storeId: String): HandlePromiseReservationDetails {
        return HandlePromiseReservationDetails(delegate as Delegate<Any?>, storeId)
    }

    fun fetchPromiseNextAvailableSlots(storeId: String): HandlePromiseGetNextAvailableSlots {
        return HandlePromiseGetNextAvailableSlots(delegate as Delegate<Any?>, storeId)
    }

    fun fetchNextAvailableSlots(storeId: String): HandleGetNextAvailableSlots {
        return HandleGetNextAvailableSlots(delegate as Delegate<Any?>, storeId)
    }

    /**
     * All three arguments are nullable and passed on unchecked, so null values reach the handler.
     */
    fun updateOrderedCartV2(storeId: String?, orderNumber: String?, product: ProductObject?): HandleErumsUpdateOrderedCartV2 {
        return HandleErumsUpdateOrderedCartV2(delegate as Delegate<Any?>, storeId, orderNumber, product)
    }

    fun getOrderedCartV2(orderNumber: String, storeId: String): HandleErumsGetOrderedCartV2 {
        return HandleErumsGetOrderedCartV2(delegate as Delegate<Any?>, orderNumber, storeId)
    }

    fun deleteNonSnapItem(cartId: Int, itemId: String): HandleDeleteNonSnapItem {
        return HandleDeleteNonSnapItem(delegate as Delegate<Any?>, cartId, itemId)
    }

    fun getNonSnapItem(): HandleGetNonSnapItem {
        return HandleGetNonSnapItem(delegate as Delegate<Any?>)
    }

    fun getCheckout(): HandleGetCheckout {
        return HandleGetCheckout(delegate as Delegate<Any?>)
    }

    fun editCheckout(storeId: String,orderId: String): HandleEditCheckout {
        return HandleEditCheckout(delegate as Delegate<Any?>,storeId,orderId)
    }

    /**
     * Every argument, including versionNumber, is a nullable String passed by position. The order
     * here is redeem amount, store, order, version.
     */
    fun editOrderApplyCOA(redeemAmount: String?, storeId: String?,
                          orderId: String?, versionNumber: String?): HandleEditOrderApplyCOA {
        return HandleEditOrderApplyCOA(delegate as Delegate<Any?>, redeemAmount, storeId, orderId, versionNumber)
    }
    fun orderUpdateCustomerInfoV2(enableNotifications: Boolean?, phoneNumber: String?, instructions: String?,
                                  storeId: String?, orderId: String?): HandleOrderUpdateCustomerInfoV2 {
        return HandleOrderUpdateCustomerInfoV2(delegate as Delegate<Any?>, enableNotifications, phoneNumber, instructions, storeId, orderId)
    }
    fun checkoutExpiringOffers(slotDate: String): HandleCheckoutExpiringOffers {
        return HandleCheckoutExpiringOffers(delegate as Delegate<Any?>, slotDate)
    }
    fun deleteOrderUpdateV2(orderId: String): HandleDeleteOrderUpdateV2 {
        return HandleDeleteOrderUpdateV2(delegate as Delegate<Any?>, orderId)
    }

    fun editOrderDeletePromo(storeId: String?, orderId: String?, promoCode: String?): HandleEditOrderDeletePromo {
        return HandleEditOrderDeletePromo(delegate as Delegate<Any?>, storeId, orderId, promoCode)
    }
    fun editOrderApplyPromoCode(storeId: String?, slotId: String?, orderId:String?,promoCode: String?): HandleEditOrderApplyPromoCode {
        return HandleEditOrderApplyPromoCode(delegate as Delegate<Any?>, storeId, slotId, orderId, promoCode)
    }

    /**
     * This method has thirteen parameters, mostly Strings, forwarded in exactly the declared
     * order. Only profilingSessionId has a default (null), so any reordering must be mirrored in
     * the constructor call below it.
     */
    fun checkoutPlaceOrder(cartId:String, slotId: String, token: String?, billingZipCode: String?,
                           cvv:String?, cardHolderName:String?, type: String?, subType: String?,expiredDate:String?,
                           buttonReference: String,adId:String,wheelchairAccessible: Boolean?,profilingSessionId: String? = null): HandleCheckoutPlaceOrder {
        return HandleCheckoutPlaceOrder(delegate as Delegate<Any?>, cartId, slotId, token, billingZipCode, cvv, cardHolderName, type, subType,expiredDate,buttonReference,adId,wheelchairAccessible,profilingSessionId)
    }
    /**
     * phoneNumber is required, while the instructions, the names and the message flag may be null.
     */
    fun updateCheckoutContact(cartId: String, phoneNumber: String,instructions:String?, firstName: String?, lastName: String?,isMessageToBeSent: Boolean?): HandleUpdateCheckoutContact {
        return HandleUpdateCheckoutContact(delegate as Delegate<Any?>,cartId,phoneNumber,instructions,firstName, lastName,isMessageToBeSent)
    }

    /**
     * Unlike the order and pre-book slot queries, this one takes no store id and adds an item
     * count.
     */
    fun checkoutGetAvailableSlotsByDate(date: String,serviceType: String,deliveryType: String,slotPlan: String,itemCount:String) : HandleCheckoutGetAvailableSlotsByDate {
        return HandleCheckoutGetAvailableSlotsByDate(delegate as Delegate<Any?>, date,serviceType, deliveryType, slotPlan, itemCount)
    }
    fun checkoutPayment(uuid: String?): HandleCheckoutPayment {
        return HandleCheckoutPayment(delegate as Delegate<Any?>, uuid)
    }
    fun checkoutDeletePromo(cartId: String?, promoCode: String?): HandleCheckoutDeletePromo {
        return HandleCheckoutDeletePromo(delegate as Delegate<Any?>, cartId, promoCode)
    }

    fun checkoutReserveSlot(cartId: String, slotId: String, deliveryType: String): HandleCheckoutReserveSlot {
        return HandleCheckoutReserveSlot(delegate as Delegate<Any?>, cartId, slotId, deliveryType)
    }
    fun checkoutApplyCredit(cartId: String?,appliedCoa: String?):HandleCheckoutApplyCredit{
        return HandleCheckoutApplyCredit(delegate as Delegate<Any?>, cartId,appliedCoa)
    }
    fun checkoutApplyPromoCode(cartId: String?, slotId: String?, promoCode: String?): HandleCheckoutApplyPromoCode{
        return HandleCheckoutApplyPromoCode(delegate as Delegate<Any?>, cartId,slotId, promoCode)
    }
    /**
     * profilingSessionId defaults to null, as in checkoutPlaceOrder.
     */
    fun confirmEditOrderUpdates(storeId: String, orderId: String, profilingSessionId: String? = null): HandleConfirmEditOrderUpdates{
        return HandleConfirmEditOrderUpdates(delegate as Delegate<Any?>, storeId, orderId, profilingSessionId)
    }
    /**
     * This overload and the next use a cart-specific ExternalNWCartDelegate instead of Delegate.
     * The no-argument form leaves the choice of method to the handler's other constructor.
     */
    fun getCartLegacy(): HandleGetCartLegacy {
        return HandleGetCartLegacy(delegate as ExternalNWCartDelegate)
    }
    fun getCartLegacy(method: HandleGetCartLegacy.Method): HandleGetCartLegacy {
        return HandleGetCartLegacy(delegate as ExternalNWCartDelegate, method)
    }
    /**
     * This list overload accepts null entries, while the next overload takes one non-null item.
     * Both cast the delegate the same way, and the argument type picks the handler constructor.
     */
    fun updateCartLegacy(updatedItems: List<ProductObject?>, updateItemNWHandler: CustomButton.UpdateItemNWHandler?, isFromCartDialog: Boolean, offerObjects: List<OfferObject?>?): HandleUpdateCartLegacy {
        return HandleUpdateCartLegacy(delegate as Delegate<Any?>, updatedItems, updateItemNWHandler, isFromCartDialog, offerObjects)
    }
    fun updateCartLegacy(updatedItem: ProductObject, updateItemNWHandler: CustomButton.UpdateItemNWHandler?, isFromCartDialog: Boolean, offerObjects: List<OfferObject?>?): HandleUpdateCartLegacy {
        return HandleUpdateCartLegacy(delegate as Delegate<Any?>, updatedItem, updateItemNWHandler, isFromCartDialog, offerObjects)
    }
    //global substitution
    fun updateGlobalSubstitutionCartV2(storeId: String?, orderId:String?,product: List<ProductObject>): HandleErumsUpdateGlobalSubstitutionCartV2 {
        // The product parameter is a list of non-null ProductObject entries despite its singular
        // name. storeId and orderId may be null.
        return HandleErumsUpdateGlobalSubstitutionCartV2(delegate as Delegate<Any?>, storeId, orderId, product)
    }

    // Reschedule order
    fun fetchRescheduleOrderDetails(
        version: String? = null,
        orderId: String,
        fulfillmentType:String? = null,
        storeId: String
    ): HandleGetReScheduleOrderInfo {
        // version and fulfillmentType default to null, but orderId and storeId do not, so leaving
        // out version requires named arguments. For example, fetchRescheduleOrderDetails(orderId =
        // "1", storeId = "2") forwards null for both optional values.
        return HandleGetReScheduleOrderInfo(delegate as SuspendedDelegate<Any?>, version, orderId, fulfillmentType, storeId)
    }

    fun confirmRescheduleOrder(
        orderId: String,
        slotId: String,
        storeId: String
    ): HandleConfirmReScheduleOrder {
        // orderId, slotId and storeId are all Strings and are forwarded positionally in that
        // order.
        return HandleConfirmReScheduleOrder(delegate as SuspendedDelegate<Any?>, orderId, slotId, storeId)
    }
}
