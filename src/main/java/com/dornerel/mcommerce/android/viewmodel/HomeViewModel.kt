/*
 * Backs a screen of product carousels, deals, pending orders and a fulfilment bar by handing
 * LiveData holders to repository fetches and exposing their results to the UI. fetchCarousels
 * picks last-order or popular items from login and modify-order state, always requests deals, and
 * requests mbox entries behind a feature flag. Each Mbox then goes through fetchCarouselsFromMbox
 * into a LiveData the caller has already put into adobeRecsListLiveDataMap under that key.
 * Bindable getters read delivery, order and login preferences at call time, and
 * notifyFulfilmentBar asks bindings to re-read them after preferences change. getCbaMessage keeps
 * prevDeliveryPreference between calls to detect a toggle, and Factory builds the model from its
 * seven repositories.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AEMSupportModel
import com.dornerel.mcommerce.android.model.DugArrivalStoreDetails
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.model.carousel.Mbox
import com.dornerel.mcommerce.android.model.unavailabilityMessage
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.nwhandler.dataparser.SlotsParser
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.DugArrivalRepository
import com.dornerel.mcommerce.android.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.repository.PurchaseHistoryRepository
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.doInUI
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Extends BaseObservableViewModel so notifyPropertyChanged with BR ids can refresh data-binding
 * expressions on the getters and properties below.
 */
class HomeViewModel(
        private val purchaseHistoryRepository: PurchaseHistoryRepository,
        private val productListRepository: ProductListRepository,
        private val dealsRepository: DealsRepository,
        internal val orderRepository: OrderRepository,
        private val preBookRepository: PreBookRepository,
        private val dugArrivalRepository: DugArrivalRepository,
        private val geoFenceRepository: GeoFenceRepository
) : BaseObservableViewModel() {

    /**
     * Settings.GetSingltone().getAppContext() must already return a context when this model is
     * constructed, since all three preference objects are built in the initializer.
     */
    private val loginPreferences: LoginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext())
    private val orderPreferences: OrderPreferences = OrderPreferences(Settings.GetSingltone().getAppContext())
    private val cartPreferences: CartPreferences = CartPreferences(Settings.GetSingltone().getAppContext())

    /**
     * Each holder here is passed to a repository fetch as its target; observers read the
     * DataWrapper, and getters such as getPendingOrderSize and getMboxList read its current value.
     */
    val lastOrderListLiveData: MutableLiveData<DataWrapper<List<ProductModel>>> = MutableLiveData()
    val popularItemsListLiveData: MutableLiveData<DataWrapper<List<ProductObject>>> = MutableLiveData()
    val dealsLiveData: MutableLiveData<DataWrapper<List<PromoCode>>> = MutableLiveData()
    val mBoxListLiveData: MutableLiveData<DataWrapper<List<Mbox>>> = MutableLiveData()
    /**
     * Starts empty and nothing in this class adds to it, so fetchCarouselsFromMbox does nothing
     * for an Mbox whose key has no entry yet.
     */
    val adobeRecsListLiveDataMap: MutableMap<String, MutableLiveData<DataWrapper<List<ProductModel>>>> = mutableMapOf()
    /**
     * Declared var, so assigning a new holder leaves existing observers attached to the old
     * instance.
     */
    var pendingOrdersLiveData: MutableLiveData<DataWrapper<OrderHistoryResponse>> = MutableLiveData()
    var latestOrderStatusDetailsLiveData: MutableLiveData<DataWrapper<OrderStatusDetails>> = MutableLiveData()
    var reservedSlotLiveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData()
    var nextAvailableSlotLiveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData()
    var aemSupportModelLiveData: MutableLiveData<DataWrapper<AEMSupportModel>> = MutableLiveData()

    companion object {
        const val CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS = "CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS"
        const val CAROUSEL_DEALS = "CAROUSEL_DEALS"
        const val FIRST_AD_DEAL = "FIRST_AD_DEAL"
        const val SECOND_AD_DEAL = "SECOND_AD_DEAL"
        // Passed as the item limit for the last-order, popular-items and Adobe recs carousel
        // fetches.
        private const val LIMIT = 10
        // Prefix for analytics pfm values; a carousel titled Deals gets pfm "home:Deals".
        const val MESSAGE_EXP = "home"
        // The pattern has no zone field, so parsed text is read in the formatter's default time
        // zone.
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // These are the values returned by preferenceSelectedValue, not raw preference types;
        // getCbaMessage and getCurrentZipCode branch on them.
        const val DELIVERY = 1;
        const val DUG = 0;
    }

    fun fetchCarousels() {

        // A logged-in user who is editing an order gets popular items, just like a logged-out
        // user; deals are requested in every case.
        if (loginPreferences.isLoggedIn && !orderPreferences.isInModifyOrderMode) {
            fetchLastOrder()
        } else {
            fetchPopularItems()
        }
        fetchDeals()

        // The flag is read fresh on each call, so turning it off stops later mbox fetches but
        // keeps the last mBoxListLiveData value.
        if (FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).adobeRecEnabled()) {
            fetchMBox()
        }
    }

    private fun fetchLastOrder() {
        doInUI {
            purchaseHistoryRepository.fetchLastOrderProducts(lastOrderListLiveData, LIMIT)
        }
    }

    fun fetchPopularItems() {
        productListRepository.fetchMostPopularProducts(popularItemsListLiveData, LIMIT)
    }

    private fun fetchDeals() {
        dealsRepository.fetchDeals(dealsLiveData)
    }

    /**
     * Returns the repository's list directly, not through a LiveData like the other fetches.
     */
    fun fetchBannerDealAds(): java.util.ArrayList<PromoCode> {
        return dealsRepository.fetchBannerDealAds()
    }

    fun fetchMBox() {
        // Without a store id no fetch happens and mBoxListLiveData keeps whatever value it had.
        if (productListRepository.storeIdExists())
            productListRepository.fetchMboxList(mBoxListLiveData)
    }

    fun fetchCarouselsFromMbox(mBox: Mbox) {
        adobeRecsListLiveDataMap[mBox.key]?.let {
            productListRepository.fetchAdobeRecsCarousel(it, mBox, LIMIT)
        }
    }

    /**
     * Builds a finished carousel in DONE state; note that viewAllVisible and viewAllAction are
     * passed to Carousel before list, so the parameter order differs from this method's.
     */
    fun getCarousel(id: String, title: String, list: List<Any>, viewAllVisible: Boolean, adapterSettings: Carousel.AdapterSettings, viewAllAction: () -> Unit) =
            Carousel(id,
                    title,
                    viewAllVisible,
                    viewAllAction,
                    list,
                    R.dimen.padding_8,
                    adapterSettings,
                    status = Carousel.Status.DONE)

    @JvmOverloads
    fun getCarouselPlaceholder(id: String, placeholderRes: Int, showHeader: Boolean = true) =
            Carousel(id,
                    listPadding = R.dimen.padding_8,
                    status = Carousel.Status.LOADING,
                    loadingSettings = Carousel.LoadingSettings(
                            placeHolderAnimationRes = R.animator.core_ui_placeholder_animation,
                            placeHolderListRes = placeholderRes))

    /**
     * A DONE carousel that has no item list and renders from customViewSettings alone.
     */
    fun getCustomItemCarousel(id: String, customViewSettings: Carousel.CustomViewSettings) =
            Carousel(id,
                    status = Carousel.Status.DONE,
                    customViewSettings = customViewSettings)

    /**
     * Empty when nothing has been fetched or the wrapper carries null data.
     */
    private fun getMboxList(): List<Mbox> = mBoxListLiveData.value?.data ?: listOf()

    /**
     * Returns its argument unchanged.
     */
    fun getTitleFromId(text: String): String {
        return text
    }

    /**
     * True as soon as an in-memory offer is missing from dBOffers by id or has a different status;
     * offers only in dBOffers don't count, and an empty memoryOffers gives false. Example: memory
     * [id 1 active], db [id 1 clipped] gives true.
     */
    private fun checkIfAnyOfferIsChanged(memoryOffers: List<OfferObject>, dBOffers: List<OfferObject>): Boolean {

        for (listItem1 in memoryOffers) {
            val listItem2 = dBOffers.firstOrNull { it.id == listItem1.id } ?: return true
            if (listItem1.status != listItem2.status)
                return true
        }
        return false
    }

    /**
     * Mutates each model's analytics object in place; title "Deals" sets carouselSection "Deals"
     * and pfm "home:Deals".
     */
    fun setAnalyticsDataToList(list: List<ProductModel>, title: String) {
        for (index in list) {
            index.productModelForAnalytics.carouselSection = title
            index.productModelForAnalytics.pfm = "${MESSAGE_EXP}:${title}"
        }
    }

    /**
     * Same tagging as setAnalyticsDataToList, but written straight onto the older ProductObject
     * fields.
     */
    fun setAnalyticsDataToListOld(list: List<ProductObject>, title: String) {
        for (index in list) {
            index.carouselSection = title
            index.pfm = "${MESSAGE_EXP}:${title}"
        }
    }

    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        // Clearing first keeps no earlier order state around before the new order is stored with
        // its modify flag.
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    fun getOrderObjectFromERumsOrder(order: OrderDetails): OrderObject {
        val orderObject = OrderObject()

        order.let {
            // A null, non-numeric or out-of-Int-range orderId becomes 0: "123" gives 123, "A12"
            // gives 0.
            orderObject.orderNumber = it.orderId?.toIntOrNull() ?: 0
            orderObject.address = it.getOrderAddress()
            orderObject.storeId = it.storeId ?: ""
            orderObject.price = it.total ?: 0.0
            orderObject.setDate(SlotsParser.getDateTime(order.displayStartTS, order.displayEndTS, order.serviceType))
            // Only an explicit true marks the order restricted (1); false or null gives 0.
            orderObject.setOrderRestricted(if (it.hasRestrictedItems == true) 1 else 0)
        }
        return orderObject
    }

    fun getLatestPendingOrder(pendingOrders: List<OrderDetails>): OrderDetails? {
        // Returns the last DUG order after the ascending sort, or null when there are none.
        return getSortedDugOrders(pendingOrders).lastOrNull()
    }

    /**
     * Keeps only non-null orders whose serviceType equals "DUG" in any case, then sorts by the
     * first selector and breaks ties with the second.
     */
    private fun getSortedDugOrders(orderList: List<OrderDetails>) = orderList
            .filterNotNull()
            .filter { it.serviceType.equals("DUG", ignoreCase = true) }
            .sortedWith(compareBy<OrderDetails>(HomeViewModelGetSortedDugOrdersClosure2, HomeViewModelGetSortedDugOrdersClosure3))


    fun fetchPendingOrders() {
        orderRepository.getOrderHistory(pendingOrdersLiveData)
    }

    fun fetchLatestOrderStatus() {
        orderRepository.getLatestOrderStatus(latestOrderStatusDetailsLiveData)
    }


    @Bindable
    fun getPendingOrderSize(): Int? {
        // Null until pending orders have loaded or when currentOrders is null.
        return pendingOrdersLiveData.value?.data?.currentOrders?.size
    }


    fun fetchGetReservedSlot() {

        // Both branches fill reservedSlotLiveData; the flag only chooses the promise endpoint or
        // the older one.
        if (Utils.isPpbcEnabled())
            preBookRepository.getPromiseReservedSlot(reservedSlotLiveData)
        else
            preBookRepository.getReservedSlot(reservedSlotLiveData)
    }

    fun callERumsNextAvailableSlots(): Boolean {
        return preBookRepository.callERumsNextAvailableSlots()
    }


    fun fetchNextAvailableSlots() {
        if (Utils.isPpbcEnabled())
            preBookRepository.getPromiseNextAvailableSlots(nextAvailableSlotLiveData)
        else
            preBookRepository.getNextAvailableSlots(nextAvailableSlotLiveData)
    }

    fun checkAEMSupportApi() {
        // When isDugArrivalEnabled() is false no call is made and aemSupportModelLiveData keeps
        // its value.
        if (isDugArrivalEnabled()) {
            dugArrivalRepository.callAEMSupportApi(aemSupportModelLiveData)
        }
    }


    /**
     * Parses the cached support response into store details and looks for the user's storeId. On a
     * match it also stores that first matching store's phone number, or "" if it has none, so this
     * check has a side effect. A null parse result counts as no match.
     */
    fun isDugStoreExist(): Boolean {
        val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        val aemSupportPreferences = AEMSupportPreferences(Settings.GetSingltone().getAppContext())
        val aemDugStoreDetails = Utils.fromJson(aemSupportPreferences.getAemSupportResponse(), HomeViewModelIsDugStoreExistAemSupportListClosure().type) as ArrayList<DugArrivalStoreDetails>?
        val storeDetails: Boolean = aemDugStoreDetails?.any { store -> store.storeId == userPreferences.storeId } ?: false;

        if (storeDetails) {
            aemSupportPreferences.setDugStorePhoneNumber(aemDugStoreDetails?.first { store -> store.storeId == userPreferences.storeId }?.phoneNumber ?: "")
            return true
        }
        return false;
    }

    fun filterOOSItems(productList: List<ProductModel>): List<ProductModel> {
        val context = Settings.GetSingltone().getAppContext()
        val featuresFlagRetriever = FeaturesFlagRetriever(context)
        // With the flag on, only products whose unavailabilityMessage is empty survive; with it
        // off the same list comes back.
        if (featuresFlagRetriever.channelAndItemAvailabilityEnabled()) {
            return productList.filter {
                !it.unavailabilityMessage.isNotEmpty()
            }
        }
        return productList
    }

    fun updateReservedSlotText() {
        // Assigning through the property setter notifies bindings; the text is cleared whenever no
        // delivery slot is selected.
        reservedSlotDateTime = if (preBookRepository.deliveryTypePreferences().isDeliverySlotSelected) {
            preBookRepository.orderPreferences().modifyDisplayDeliveryTime
        } else {
            ""
        }
    }

    fun getFilteredZipCode(): String {
        return DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).filteredZip
    }

    fun lakePowellEnabled(): Boolean {
        // Both the zip filter preference and the feature flag must be set; either one false gives
        // false.
        if (DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).isDeliveryZipFiltered &&
                FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).lakePowellEnabled())
            return true
        return false
    }

    fun notifyFulfilmentBar() {
        // The slot text is updated first so its setter fires, then the three getters are marked
        // dirty to be re-read.
        updateReservedSlotText()
        notifyPropertyChanged(BR.preferenceSelected)
        notifyPropertyChanged(BR.currentZipCode)
        notifyPropertyChanged(BR.fulfillmentBarVisible)
    }

    fun setPastOrderCount(count: Int) {
        orderRepository.setPastOrderCount(count)
    }

    /**
     * Holds the repositories so ViewModelProvider can build the model with constructor arguments.
     */
    class Factory(
            private val purchaseHistoryRepository: PurchaseHistoryRepository,
            private val productListRepository: ProductListRepository,
            private val dealsRepository: DealsRepository,
            private val orderRepository: OrderRepository,
            private val preBookRepository: PreBookRepository,
            private val dugArrivalRepository: DugArrivalRepository,
            private val geoFenceRepository: GeoFenceRepository
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Returns a HomeViewModel whatever modelClass is requested; the cast to T is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                HomeViewModel(
                        purchaseHistoryRepository,
                        productListRepository,
                        dealsRepository,
                        orderRepository, preBookRepository, dugArrivalRepository, geoFenceRepository
                ) as T
    }

    fun resetAppsFlyerMapNSection() {
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }


    /**
     * Packs the arguments for the edit-order reserve-time flow; the slot id is null when
     * deliveryInfo or slotInfo is missing.
     */
    fun getBundleForEditDatenTime(order: EditOrder): Bundle {
        val bundle = Bundle()
        bundle.putString("FLOW_ARG", "editorderreservetime")
        bundle.putString("CHECKOUT_DETAILS_STORE_ID", order.storeId)
        bundle.putString("CHECKOUT_DETAILS_ORDER_ID", order.orderId)
        bundle.putSerializable("EDIT_ORDER_ARG", order as Serializable)
        bundle.putString("CHECKOUT_DETAILS_SLOT_ID", order.deliveryInfo?.slotInfo?.slotId)
        return bundle
    }

    @Bindable
    fun getFulfillmentBarVisible() = preBookRepository.loginPreferences().isLoggedIn

    @Bindable
    fun getPreferenceSelected() = preferenceSelectedValue()

    // Delivery preference type 6 is pickup (DUG); anything else counts as delivery
    private fun preferenceSelectedValue(): Int {
        return if (preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == 6) DUG else DELIVERY
    }

    /**
     * The setter notifies on every assignment, even the same value, unlike isLocationEnabled.
     */
    @get:Bindable
    var reservedSlotDateTime = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.reservedSlotDateTime)
        }

    var isLocationEnabled = false
        @Bindable get() = field
        set(value) {
            // Notifies only on a real change, so repeated assignments of the same value cause no
            // rebinding.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.locationEnabled)
            }
        }

    /**
     * -1 means no preference recorded yet; getCbaMessage stores the first seen value here and
     * replies with an empty message.
     */
    private var prevDeliveryPreference: Int = -1;

    /**
     * When the user switches between the Pickup and Delivery toggle, shows the mode now active (Shop Pickup/Shop Delivery).
     * The first call only remembers the current preference. If the cart has an OOS item, the message gets a
     * clickable "View Cart" part that sets showCartViewLiveData.
     */
    fun getCbaMessage(): SpannableStringBuilder {
        var cbaMessage = SpannableStringBuilder()
        var msgText: CharSequence = ""

        // With no preference type chosen, nothing is recorded and an empty message returns.
        if (preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == -1) {
            return cbaMessage
        } else if (prevDeliveryPreference == -1) {
            prevDeliveryPreference = preferenceSelectedValue()
            return cbaMessage;
        } else if (FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).channelAndItemAvailabilityEnabled()) {
            val cartHasOOSItem = cartPreferences.isCartHasOOSItem
            // The application context is used only to load the string resources below.
            val curDeliveryPreference = Settings.GetSingltone().getAppContext()
            val curPref = getPreferenceSelected()
            /* Compare with the previous value */
            if (prevDeliveryPreference != curPref) {
                msgText = when (curPref) {
                    DUG -> if (cartHasOOSItem) curDeliveryPreference.getText(R.string.shop_pickup_view_cart) else curDeliveryPreference.getText(R.string.shop_pickup)
                    DELIVERY -> if (cartHasOOSItem) curDeliveryPreference.getText(R.string.shop_delivery_view_cart) else curDeliveryPreference.getText(R.string.shop_delivery)
                    else -> ""
                }

                if (cartHasOOSItem) {
                    cbaMessage.append(msgText.asClickableSpan("View Cart") { view: View ->
                        showCartViewLiveData.value = true
                    })
                } else cbaMessage.append(msgText)

                // Updated only after the message is built, so the next call compares against the
                // mode just announced.
                prevDeliveryPreference = curPref
            }
        }
        return cbaMessage
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the model is cleared; the returned Job
     * lets callers wait for it or cancel it.
     */
    fun fetchStoreDeliveryWindowFromAPIAndSaveLocal(): Job =
            viewModelScope.launch(block = HomeViewModelFetchStoreDeliveryWindowFromAPIAndSaveLocalClosure(this))

    /**
     * Created on first access.
     */
    val showCartViewLiveData: SingleLiveEvent<Boolean> by lazy(HomeViewModelShowCartViewLiveDataClosure2)

    private var currentZipCode: String = ""
    fun setCurrentZipCode(zipCode: String) {
        currentZipCode = zipCode
    }

    /**
     * Since the preference is always DUG or DELIVERY, only one branch applies: delivery uses the
     * home address zip, pickup the selected store's zip. A blank or null value falls through to
     * the user's temporary zip, and null there gives "".
     */
    @Bindable
    fun getCurrentZipCode(): String {
        val _switch = preBookRepository.deliveryTypePreferences()
        val _user = preBookRepository.userPreferences()
        var result: String? = ""
        if (getPreferenceSelected() == DELIVERY) {
            result = _switch.homeAddressZipCode
            if (result?.isNotBlank() == true) {
                return result
            }
        }

        if (getPreferenceSelected() == DUG) {
            result = _switch.selectedDugStoreZip
            if (result?.isNotBlank() == true) {
                return result
            }
        }


        result = _user.temporaryZip
        return result ?: ""
    }

    /**
     * This and the three methods below read or write the geofence preferences directly.
     */
    fun isTrackingLocation() = geoFenceRepository.geoPrefs.isTrackingLocation

    fun isOssMessageClicked(): Boolean {
        return geoFenceRepository.geoPrefs.ossMessageClicked
    }

    fun setOssMessageClicked(value: Boolean) {
        geoFenceRepository.geoPrefs.ossMessageClicked = value
    }

    /**
     * True only when location tracking is on and the stored fulfilment order id differs from the
     * given one; a matching id always gives false.
     */
    fun validateGeoOrder(orderStatusFulfilmentId: String) =
            geoFenceRepository.geoPrefs.ffOrderId != orderStatusFulfilmentId && geoFenceRepository.geoPrefs.isTrackingLocation
}
