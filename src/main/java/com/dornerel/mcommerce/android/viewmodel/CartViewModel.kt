/*
 * Backs the shopping cart screen and keeps two pipelines in step. The first is a LiveData
 * pipeline: fetchCart maps the repository's cart stream into a sorted list with section header
 * rows, and fetchCartSummary feeds price summaries into the same MediatorLiveData. The second is a
 * data-binding pipeline: updateCartData sorts, groups and decorates ProductModel rows into
 * cartList, then updateCartSummaryData and updateFooterData turn a NewCartSummary into formatted
 * bindable text. Shared fields such as enableWYSIWYG1B, itemAvailabilityEnabled, the savings
 * totals and currentCartSummary are written by the update methods. They are read later by the
 * grouping, substitution and analytics methods, so the update calls must come first.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.CardSavings
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.ComparatorUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.strike
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap

/**
 * Most bindable setters call notifyPropertyChanged with their own BR id. Computed getters are
 * refreshed only through notifyVariables, so they must be re-notified by hand after the backing
 * LiveData changes.
 */
class CartViewModel(internal val cartRepository: CartRepository, private val cartPreferences: CartPreferences,
                    private val orderRepository: OrderRepository, internal val offerRepository: OfferRepository,
                    private val deliveryTypePreferences: DeliveryTypePreferences, private val bannerDisclaimerPreferences: BannerDisclaimerPreferences) : BaseObservableViewModel() {

    /**
     * Cart stream returned by the repository. fetchCart passes it back in and replaces it with the
     * result, and reset clears it to null.
     */
    var cart: MutableLiveData<DataWrapper<Cart>>? = null
        private set
    /**
     * Mapped view of cart that inserts section and edge rows. It is built only once per
     * fetchCart/reset cycle, because its presence is what stops fetchCart from adding a second
     * mediator source.
     */
    var cartTransformations: LiveData<DataWrapper<Cart>>? = null
        private set
    var checkoutFlow: Boolean = false
    var currentCartSummary: NewCartSummary? = null
    var editOrderDeeplinkFlow: Boolean = false
    var stateTracked: Boolean = false

    var headerModel: ProductModel? = null
    var footerModel: ProductModel? = null
    var headerEditOrderModel: ProductModel? = null

    lateinit var freeDeliveryClickableSpan: SpannableStringBuilder

    @Bindable
    var isCheckoutMode: Boolean = false

    /**
     * The getter ignores the backing field and is true only when the repository reports at least
     * one past order.
     */
    var isPastPurchasesShown: Boolean = false
        get() = orderRepository.pastOrderCount > 0

    internal var clubCardSavings = 0.0
    internal var totalSavings: Double = 0.0
    internal var j4uSavings = 0.0
    internal var rewardsSavings = 0.0
    internal var employeeSavings = 0.0

    /**
     * The getter re-reads the repository on every access and stores the result, so the value
     * tracks modify-order mode rather than the value seen at construction.
     */
    @get:Bindable
    var isEditOrderMode: Boolean = orderRepository.isInModifyOrderMode
        get() {
            field = orderRepository.isInModifyOrderMode
            return field
        }

    /**
     * FULL_LIST is set by the cart source and SUMMARY_ONLY by the summary source just before each
     * post, so observers can tell which source caused the latest emission.
     */
    var updateType = UpdateType.NONE
        internal set

    var cartSummary: MutableLiveData<DataWrapper<NewCartSummary>> = MutableLiveData()
        private set
    /**
     * Single stream that observers read. Its value combines the cart items from
     * cartTransformations with the cartSummary posted by the summary source.
     */
    var mergedCartLiveData: MediatorLiveData<DataWrapper<Cart>>? = MediatorLiveData()
        internal set

    /**
     * Starts from the persisted preference. Later it is recomputed from item substitution values,
     * so it may differ from what was stored.
     */
    @get:Bindable
    var globalNoSubstitutionChecked: Boolean = cartPreferences.getIsGlobalSubChecked()
        set(globalNoSubstitutionChecked) {
            field = globalNoSubstitutionChecked
            notifyPropertyChanged(BR.globalNoSubstitutionChecked)
        }

    @get:Bindable
    var globalNoSubstitutionFailed = false
        set(globalNoSubstitutionFailed) {
            field = globalNoSubstitutionFailed
            notifyPropertyChanged(BR.globalNoSubstitutionFailed)
        }

    @get:Bindable
    var cartList: List<ProductModel> = emptyList()
        set(list) {
            field = list
            notifyPropertyChanged(BR.cartList)
        }

    @get:Bindable
    var totalItemQuantity = "0"
        set(totalItemQuantity) {
            field = totalItemQuantity
            notifyPropertyChanged(BR.totalItemQuantity)
        }

    @get:Bindable
    var totalItemQuantityDescription = ""
        set(totalItemQuantityDescription) {
            field = totalItemQuantityDescription
            notifyPropertyChanged(BR.totalItemQuantityDescription)
        }

    @get:Bindable
    var totalBasePrice = "0.0"
        set(totalBasePrice) {
            field = totalBasePrice
            notifyPropertyChanged(BR.totalBasePrice)
        }

    @get:Bindable
    var totalSavingAmount = "0.0"
        set(totalSavingAmount) {
            field = totalSavingAmount
            notifyPropertyChanged(BR.totalSavingAmount)
        }

    @get:Bindable
    var showEmptyCart = false
        set(showEmptyCart) {
            field = showEmptyCart
            notifyPropertyChanged(BR.showEmptyCart)
        }

    @get:Bindable
    var showCheckoutInfo = false
        set(showCheckoutInfo) {
            field = showCheckoutInfo
            notifyPropertyChanged(BR.showCheckoutInfo)
        }

    @get:Bindable
    var showCheckoutButton = false
        set(showCheckoutButton) {
            field = showCheckoutButton
            notifyPropertyChanged(BR.showCheckoutButton)
        }

    @get:Bindable
    var enableCheckoutButton = false
        set(enableCheckoutButton) {
            field = enableCheckoutButton
            notifyPropertyChanged(BR.enableCheckoutButton)
        }

    @get:Bindable
    var checkoutInfoText: Spanned = SpannableStringBuilder("")
        set(checkoutInfoText) {
            field = checkoutInfoText
            notifyPropertyChanged(BR.checkoutInfoText)
        }

    @get:Bindable
    var estimatedTotalText: SpannableString = "--".asSpannableString()
        set(estimatedText) {
            field = estimatedText
            notifyPropertyChanged(BR.estimatedTotalText)
        }

    @get:Bindable
    var estimatedTotalDesc: String = ""
        set(estimatedText) {
            field = estimatedText
            notifyPropertyChanged(BR.estimatedTotalDesc)
        }

    @get:Bindable
    var showGlobalSubs = false
        set(showGlobalSubs) {
            field = showGlobalSubs
            notifyPropertyChanged(BR.showGlobalSubs)
        }

    @get:Bindable
    var enableWYSIWYG1B = false
        set(enableWYSIWYG1B) {
            field = enableWYSIWYG1B
            notifyPropertyChanged(BR.enableWYSIWYG1B)
        }

    @get:Bindable
    var itemAvailabilityEnabled = false
        set(itemAvailabilityEnabled) {
            field = itemAvailabilityEnabled
            notifyPropertyChanged(BR.itemAvailabilityEnabled)
        }

    /**
     * Also notifies arrowDrawable, because that getter is derived from this flag and has no setter
     * of its own.
     */
    @get:Bindable
    var expandSavingsContainer = false
        set(expandSavingsContainer) {
            field = expandSavingsContainer
            notifyPropertyChanged(BR.expandSavingsContainer)
            notifyPropertyChanged(BR.arrowDrawable)
        }

    @get:Bindable
    var showTotalCardSavings = false
        set(showTotalCardSavings) {
            field = showTotalCardSavings
            notifyPropertyChanged(BR.showTotalCardSavings)
        }

    @get:Bindable
    var cardSavingsList: List<CardSavings> = emptyList()
        set(cardSavingsList) {
            field = cardSavingsList
            notifyPropertyChanged(BR.cardSavingsList)
        }

    @get:Bindable
    var totalCardSavings = ""
        set(totalCardSavings) {
            field = totalCardSavings
            notifyPropertyChanged(BR.totalCardSavings)
        }

    /**
     * Page names that msgExpPgNameForCart chooses between, based on edit-order mode.
     */
    companion object {
        const val MSG_EXP_CART = "cart"
        const val MSG_EXP_EDIT_ORDER_CART = "edit.cart"
    }

    val msgExpPgNameForCart: String
        get() = if (isEditOrderMode) MSG_EXP_EDIT_ORDER_CART else MSG_EXP_CART

    val isStoreMFC: Boolean
        @Bindable get() = cartPreferences.getIsMFC()

    val isGlobalSubsVisible: Boolean
        @Bindable get() = !allItemsUnavailable && !isEditOrderMode && !cart?.value?.data?.cartItems.isNullOrEmpty()

    /**
     * Counts cart items priced 0.0 against the total. For example, 3 items all at 0.0 gives true,
     * and 3 items with one at 0.0 gives false. An empty list also gives true (0 == 0), but a null
     * item list gives false.
     */
    val allItemsUnavailable: Boolean
        @Bindable get() {
            val unAvailableItems = cart?.value?.data?.cartItems?.filter { it.price == 0.0 }?.size ?: 0
            val alltotalItems = cart?.value?.data?.cartItems?.size
            return alltotalItems != null && unAvailableItems == alltotalItems
        }

    @Bindable
    fun getEstimatedTotal(): String {
        return if (mergedCartLiveData?.value?.status == DataWrapper.STATUS.SUCCESS) {
            if (mergedCartLiveData?.value?.data?.cartSummary?.totalEstimatedPrice != null)
                "$" + String.format("%.2f", mergedCartLiveData?.value?.data?.cartSummary?.totalEstimatedPrice ?: 0.0)
            else {
                "--"
            }
        } else {
            "--"
        }
    }

    @Bindable
    fun isCartEmpty(): Boolean {
        if (cart?.value?.data?.cartItems?.isEmpty() == true) {
            cartPreferences.setIsGlobalSubChecked(false)
        }
        return cart?.value?.data?.cartItems?.isEmpty() == true
    }

    @Bindable
    fun getCartItems(): List<ProductObject>? {
        return if (mergedCartLiveData?.value != null) {
            mergedCartLiveData?.value?.data?.cartItems
        } else {
            null
        }
    }

    /**
     * Only rows with itemType 1, the type getProductArrayForCart gives real products, are changed.
     * They are changed in place to "NS" or "TS" and returned as the same objects. With nothing
     * loaded it returns an empty list.
     */
    fun getAllItemsSubs(setToNoSub: Boolean): List<ProductObject> {
        return getCartItems()?.filter { it.itemType == 1 }?.map {
            if (setToNoSub) {
                it.substitutionValue = "NS"
            } else {
                it.substitutionValue = "TS"
            }
            it
        } ?: mutableListOf()
    }

    fun setCartItems(products: List<ProductObject>) {
        if (mergedCartLiveData?.value?.data != null) mergedCartLiveData?.value?.data?.cartItems = products
    }

    /**
     * Makes edge rows idempotent. A blank-id leading row of itemType 3 (edit mode only) or a
     * blank-id trailing row of itemType 4 is removed before a fresh one is inserted, so repeated
     * mapping does not stack them. For example, [P1, P2] in edit mode becomes [itemType 3 row, P1,
     * P2, itemType 4 row] on every pass. Null or empty lists are returned untouched.
     */
    fun addHeaderAndFooterRow(products: MutableList<ProductObject>?): MutableList<ProductObject>? {
        var header = ProductObject()
        header.itemType = 4
        if (products != null && products.size > 0) {
            if (isEditOrderMode) {
                var editModeHeader = ProductObject()
                editModeHeader.itemType = 3

                if (TextUtils.isEmpty(products.get(0).productId) && products.get(0).itemType == 3) {
                    products.removeAt(0)
                }
                products.add(0, editModeHeader)
            }

            if (TextUtils.isEmpty(products.get(products.size - 1).productId) && products.get(products.size - 1).itemType == 4) {
                products.removeAt(products.size - 1)
            }
            products.add(products.size, header)
        }
        return products
    }

    /**
     * True when the summary reports a positive qualifying dollar amount for the current WYSIWYG
     * setting. That amount decides whether the minimum-order notice is shown and checkout is
     * blocked.
     */
    val isCartBelowMinimumValue: Boolean
        @Bindable get() = (mergedCartLiveData?.value?.data?.cartSummary?.qualifyingDollarValue(enableWYSIWYG1B)
                ?: 0.0) > 0.0

    val isCheckoutInfoShown: Boolean
        @Bindable get() = isCartBelowMinimumValue

    val isCheckoutButtonEnabled: Boolean
        @Bindable get() = !isCheckoutInfoShown && mergedCartLiveData?.value?.data?.cartSummary != null

    val checkoutInfoLayoutText: Spanned
        /**
         * Builds the minimum-order HTML message. The link color's ARGB hex has its first "ff"
         * removed; for an opaque 0xFF336699 that turns "ff336699" into "336699" for the markup.
         * The amount is formatted to two decimals.
         */
        @Bindable get() {
            return if (isCheckoutInfoShown) {
                val value = String.format("%.2f", mergedCartLiveData?.value?.data?.cartSummary?.qualifyingDollarValue(enableWYSIWYG1B)
                        ?: 0.0)
                fromHtml(
                        Settings.GetSingltone().appContext.getString(R.string.order_min,
                                Integer.toHexString(ContextCompat.getColor(Settings.GetSingltone().appContext,
                                        R.color.standard_link_color)).replaceFirst(Regex("ff"), ""), value)
                )
            } else {
                fromHtml("")
            }
        }

    val btnCheckoutText: String
        @Bindable get() = if (orderRepository.isInModifyOrderMode) {
            getString(R.string.confirm_changes)
        } else {
            getString(R.string.label_checkout)
        }

    val btnCheckoutVisibility: Boolean
        @Bindable get() = !isCheckoutMode

    val arrowDrawable: Int
        @Bindable get() = if (expandSavingsContainer) R.drawable.ic_up_arrow_green else R.drawable.ic_down_arrow_green

    /**
     * The old cartSummary source must be detached before the repository hands back a new one.
     * Otherwise the mediator would keep observing a stale stream and react to both.
     */
    fun fetchCartSummary() {
        if (mergedCartLiveData == null)
            mergedCartLiveData = MediatorLiveData()
        mergedCartLiveData?.removeSource(cartSummary)
        cartSummary = cartRepository.fetchCartSummary(cartSummary, orderRepository.modifyOrderNumber ?: "")

        // Lazily creates a placeholder wrapper so the summary can arrive before the cart. Status
        // is always copied in place, but a post happens only on SUCCESS, so loading and error
        // states reach observers only when another emission occurs.
        mergedCartLiveData?.addSource(cartSummary) { productListOutput ->
            synchronized(this) {
                if (mergedCartLiveData?.value == null) {
                    mergedCartLiveData?.value = DataWrapper()
                    mergedCartLiveData?.value?.data = Cart()
                }
                mergedCartLiveData?.value?.status = productListOutput.status

                if (productListOutput.status === DataWrapper.STATUS.SUCCESS) {
                    updateType = UpdateType.SUMMARY_ONLY
                    val value = mergedCartLiveData?.value
                    value?.data?.cartSummary = productListOutput.data
                    mergedCartLiveData?.postValue(value)
                }
            }
        }
    }

    /**
     * Checked only when every product row (itemType 1) holds either the localized no-substitution
     * string or "NS". If there are no product rows, it is false.
     */
    fun setGlobalCheckedChangedOnResponse(cart: DataWrapper<Cart>) {
        val productItems = cart.data?.cartItems?.filter {
            it.itemType == 1
        }

        globalNoSubstitutionChecked = if (!productItems.isNullOrEmpty()) {
            productItems.filter {
                it.substitutionValue != null && (it.substitutionValue == getString(R.string.no_substitution)
                        || it.substitutionValue == "NS")
            }.size == productItems.size
        } else {
            false
        }
    }

    /**
     * Re-notifies every computed bindable that reads mergedCartLiveData, cart or the repositories,
     * because none of those getters can announce their own changes.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.cartBelowMinimumValue)
        notifyPropertyChanged(BR.estimatedTotal)
        notifyPropertyChanged(BR.checkoutInfoShown)
        notifyPropertyChanged(BR.checkoutButtonEnabled)
        notifyPropertyChanged(BR.checkoutInfoLayoutText)
        notifyPropertyChanged(BR.btnCheckoutText)
        notifyPropertyChanged(BR.cartItems)
        notifyPropertyChanged(BR.cartEmpty)
        notifyPropertyChanged(BR.storeMFC)
        notifyPropertyChanged(BR.globalSubsVisible)
        notifyPropertyChanged(BR.allItemsUnavailable)
    }

    /**
     * Reaches the mediator only after fetchCartSummary has attached cartSummary as a source.
     * postValue also means the update is delivered later on the main thread.
     */
    fun updateCartSummary(newSummary: NewCartSummary) {
        val cartSummaryStatus = DataWrapper(newSummary, DataWrapper.STATUS.SUCCESS)
        cartSummary.postValue(cartSummaryStatus)
    }

    /**
     * Uses the flagged overload from API 24 on and the deprecated one on older versions. A null
     * result becomes an empty builder so callers always get a Spanned.
     */
    private fun fromHtml(html: String): Spanned {
        val result: Spanned?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            result = Html.fromHtml(html)
        }
        return result ?: SpannableStringBuilder("")
    }

    /**
     * The repository may return a new cart stream on each call. The map and mediator source,
     * however, are wired only when cartTransformations is null, that is, on the first call or
     * after reset. The mapping sorts and groups successful results through getProductArrayForCart
     * and then adds edge rows.
     */
    fun fetchCart(): LiveData<DataWrapper<Cart>> {
        cart = cartRepository.fetchCart(cart,
                orderRepository.modifyOrderNumber,
                orderRepository.isInModifyOrderMode,
                orderRepository.modifyOrderStoreId)

        if (cartTransformations == null) {
            cart?.let { cartLiveData ->
                cartTransformations = cartLiveData.map { input: DataWrapper<Cart> ->
                    if (input != null && input.status === DataWrapper.STATUS.SUCCESS) {
                        input.data.cartItems = addHeaderAndFooterRow(getProductArrayForCart(input.data.cartItems))
                    }
                    input
                }

                if (mergedCartLiveData == null) {
                    mergedCartLiveData = MediatorLiveData()
                }

                cartTransformations?.let { transformations ->
                    mergedCartLiveData?.addSource(transformations) { cartResponse: DataWrapper<Cart> ->
                        synchronized(this) {
                            updateType = UpdateType.FULL_LIST
                            mergedCartLiveData?.postValue(cartResponse)
                        }
                    }
                }
            }
        }
        return mergedCartLiveData!!
    }

    /**
     * Detaches both sources and drops every stream, so the next fetchCart and fetchCartSummary
     * rebuild the mediator and its wiring from scratch.
     */
    fun reset() {
        cartTransformations?.let { mergedCartLiveData?.removeSource(it) }
        mergedCartLiveData?.removeSource(cartSummary)

        mergedCartLiveData = null
        cartTransformations = null

        cart = null
    }

    /**
     * Sorts inList in place, then walks it and inserts a header row (itemType 2, aisleName set)
     * each time the computed group name changes. The sort must keep equal names together, or a
     * group would get a second header. For example, [A Dairy, B Dairy, C priced 0] becomes [Dairy
     * header, A, B, unavailable header, C]. Each product's quantity is replaced with the value
     * Settings stores for its id.
     */
    fun getProductArrayForCart(inList: List<ProductObject>?): ArrayList<ProductObject>? {
        if (inList == null) {
            return null
        }
        // Restricted items get their own group only when the view is in checkout mode and the
        // delivery slot type is 0; the comparator choice follows the same test.
        val checkout = isCheckoutMode && deliveryTypePreferences.getDeliverySlotType() == 0
        Collections.sort(inList, if (checkout) ComparatorUtils.CART_RESTRICTED_TOP_COMPARATOR else ComparatorUtils.CART_COMPARATOR)

        val mfcRestrictedTypeName: String? = Settings.GetSingltone().appContext?.getString(R.string.age_restricted_items)
        val unAvailableItemsTypeName: String? = Settings.GetSingltone().appContext?.getString(R.string.unavailable_products)

        var listWithHeaders: ArrayList<ProductObject> = ArrayList<ProductObject>()
        // Starts as an empty string, so the first non-null group name always produces a header. A
        // null name never produces one.
        var lastDepartmentName: String? = ""
        for (product in inList) {
            // MFC stores also treat isUnAvailable == 1 as unavailable; other stores use only a 0.0
            // price. The restricted grouping wins over unavailability, except for items flagged
            // isUnAvailable == 1.
            val criteria_0price: Boolean = isStoreMFC && (product.price == 0.0 || product.isUnAvailable == 1)
            val criteria_1price = ((!isStoreMFC && product.price == 0.0))
            val criteria_2optRestrictedEnabled: Boolean = checkout && product.isRestricted && (product.isUnAvailable != 1)
            val departmentName: String? = if (criteria_2optRestrictedEnabled) mfcRestrictedTypeName else (if (criteria_0price || criteria_1price) unAvailableItemsTypeName else product.departmentName)

            if (departmentName != null && lastDepartmentName != departmentName) {
                var header = ProductObject()
                header.aisleName = departmentName
                header.itemType = 2
                listWithHeaders.add(header)
                lastDepartmentName = departmentName
            }
            product.quantity = Settings.getCartQtyByProductId(product.productId).toFloat()
            product.itemType = 1
            listWithHeaders.add(product)
        }

        return listWithHeaders
    }

    /**
     * Collects ids from the cart stream's items, skipping every row whose itemType is in the skip
     * list.
     */
    fun getProductIDs(): List<String> {
        if (cart?.value?.data?.cartItems.isNullOrEmpty()) {
            return emptyList()
        } else {
            val productIDList: MutableList<String> = ArrayList()
            // header, footer, section header and other non-product rows
            val skipViewTypes = listOf(3, 4, 2, 5, 6, 8, 7)
            cart?.value?.data?.cartItems?.forEach {
                if (!skipViewTypes.contains(it.itemType)) {
                    productIDList.add(it.productId)
                }
            }
            return productIDList
        }
    }

    fun fetchData(): LiveData<DataWrapper<Cart>> {
        // Delegates the coroutine block to CartViewModelFetchDataClosure, bound to this view
        // model.
        return liveData(block = CartViewModelFetchDataClosure(this))
    }

    /**
     * Returns null and changes nothing when cart is null. itemAvailabilityEnabled must be set
     * before addCategories, which reads it. enableWYSIWYG1B must be set before
     * updateCartSummaryData, which branches on it.
     */
    fun updateCartData(cart: Cart?): Unit? {
        return cart?.let {
            itemAvailabilityEnabled = FeaturesFlagRetriever(Settings.GetSingltone().appContext).channelAndItemAvailabilityEnabled() &&
                    it.isItemAvailabilityEnabled
            cartList = addComponents(addCategories(it.items.sortedWith(getCartComparator())))

            enableWYSIWYG1B = Features.WYSIWYG1B && it.isWYSIWYGEnabled

            updateCartSummaryData(it.cartSummary)
        }
    }

    /**
     * Buckets items by group name in a map that keeps insertion order, so sections appear in the
     * order their first item has in the sorted list. Each section is emitted as a header row
     * followed by its items. All rows are then tagged with the current availability flag.
     */
    private fun addCategories(list: List<ProductModel>): MutableList<ProductModel> {
        val categories = mutableMapOf<String?, MutableList<ProductModel>>()
        list.forEach {
            var name = Settings.GetSingltone().appContext?.getString(R.string.age_restricted_items)
            val unavailableName = getString(if (itemAvailabilityEnabled) R.string.unavailable_items else R.string.unavailable_products)
            val unavailable = if (itemAvailabilityEnabled) !it.isAvailable else it.price == 0.0

            // In checkout with slot type 0, restricted items keep the age-restricted name whatever
            // their availability. Unrestricted ones fall back to the unavailable name or their
            // department.
            if (isCheckoutMode && deliveryTypePreferences.getDeliverySlotType() == 0) {
                if (!it.restricted) {
                    name = if (unavailable) unavailableName else it.departmentName ?: ""
                }
            } else {
                name = if (unavailable) unavailableName else it.departmentName ?: ""
            }
            if (categories[name].isNullOrEmpty()) categories[name] = mutableListOf()
            categories[name]?.add(it)
        }

        val allSections = mutableListOf<ProductModel>()
        categories.forEach {
            // The availability section also carries the ids of its items. It is then split by
            // isItemOutOfStock into counted subheadings, in the order groupBy first meets each
            // key. For example, two in-stock unavailable items and one out-of-stock item give one
            // heading with count 2 and another with count 1.
            if (itemAvailabilityEnabled && it.key == getString(R.string.unavailable_items)) {
                allSections.add(ProductModel(itemType = 2, subheader = it.key, viewType = ProductModel.ViewType.CART_ITEM,
                        productIdList = it.value.map { productModel -> productModel.id }.toMutableList() as List<String>))
                // Unavailable items are split into not offered and out of stock groups
                it.value.groupBy { productModel -> !productModel.isItemOutOfStock }.forEach { group ->
                    allSections.add(ProductModel(itemType = 3, viewType = ProductModel.ViewType.CART_ITEM, subheader =
                        if (group.key) {
                            // Preference type 6 selects the pickup wording in the heading; any
                            // other value uses the delivery wording.
                            if (deliveryTypePreferences.getSelectedDeliveryPreferenceType() != 6) getString(R.string.unavailable_item_heading, getString(R.string.delivery_title_text), group.value.size) else getString(R.string.unavailable_item_heading, getString(R.string.pickup), group.value.size)
                        } else {
                            getString(R.string.oos_item_heading, group.value.size)
                        }
                    ))
                    allSections.addAll(group.value)
                }
            } else {
                allSections.add(ProductModel(itemType = 2, subheader = it.key, viewType = ProductModel.ViewType.CART_ITEM))
                allSections.addAll(it.value)
            }
        }
        allSections.forEach { it.itemAvailabilityEnabledForCart = itemAvailabilityEnabled }
        return allSections
    }

    /**
     * showEmptyCart is set first because the substitution check below depends on it. The global
     * box is checked when every row other than itemType 2 holds a no-substitution value. The edit
     * header is inserted after headerModel at index 0, so it ends up first. The footer is added
     * only to non-empty lists.
     */
    private fun addComponents(list: MutableList<ProductModel>): MutableList<ProductModel> {
        showEmptyCart = list.isEmpty()
        showGlobalSubs = list.count { it.price != 0.0 } != 0 && !isEditOrderMode
        globalNoSubstitutionChecked = if (!showEmptyCart) list.count { it.itemType != 2 && (it.substitutionValue == getString(R.string.no_substitution) || it.substitutionValue == "NS") } == list.count { it.itemType != 2 } else false

        headerModel?.let { list.add(0, it) }

        if (isEditOrderMode) {
            headerEditOrderModel?.let { list.add(0, it) }
        }

        if (!showEmptyCart) {
            footerModel?.let { list.add(it) }
        }
        return list
    }

    /**
     * Compares priced cart-item rows with those among them that are flagged no-substitution. Equal
     * counts mean checked, so a non-empty cart with no priced rows also reads as checked (0 == 0).
     */
    fun updateSubsValue() {
        globalNoSubstitutionChecked = if (!showEmptyCart) {
            cartList.filter {
                it.price > 0 && it.viewType === ProductModel.ViewType.CART_ITEM
            }.size == cartList.filter {
                it.price > 0 && it.viewType === ProductModel.ViewType.CART_ITEM && it.noSubstitutionChecked
            }.size
        } else {
            false
        }
    }

    /**
     * Checkout with slot type 0 sorts by three leading keys, and other modes by two. Both then
     * share the same three tie-breaking keys.
     */
    private fun getCartComparator(): Comparator<ProductModel> {
        return if (isCheckoutMode && deliveryTypePreferences.getDeliverySlotType() == 0) {
            compareBy(CartViewModelGetCartComparatorClosure).thenBy(CartViewModelGetCartComparatorClosure2).thenBy(CartViewModelGetCartComparatorClosure3)
        } else {
            compareBy(CartViewModelGetCartComparatorClosure4).thenBy(CartViewModelGetCartComparatorClosure5)
        }.thenBy(CartViewModelGetCartComparatorClosure6).thenBy(CartViewModelGetCartComparatorClosure7).thenBy(CartViewModelGetCartComparatorClosure8)
    }

    /**
     * These private helpers take priority over the standard library's compareBy and thenBy here,
     * wrapping each selector in the matching closure comparator.
     */
    private fun compareBy(selector: (ProductModel) -> Comparable<*>?): Comparator<ProductModel> {
        return CartViewModelCompareByClosure(selector)
    }

    private fun Comparator<ProductModel>.thenBy(selector: (ProductModel) -> Comparable<*>?): Comparator<ProductModel> {
        return CartViewModelThenByClosure(this, selector)
    }

    /**
     * Stores the summary for analytics and formats the totals. With WYSIWYG on and savings
     * present, the text is the bold transaction total, a space, and the struck-through base price.
     * For example, total 45.2, base 52.0 and savings 6.8 give "$45.20 $52.00". Without savings it
     * stays "$45.20 " with a trailing space.
     */
    fun updateCartSummaryData(summary: NewCartSummary?) {
        currentCartSummary = summary
        showCheckoutButton = !isCheckoutMode
        if (enableWYSIWYG1B) {
            val formattedTotalPrice = String.format("$%.2f", summary?.transactionTotal ?: 0.0)
            estimatedTotalText = formattedTotalPrice.asSpannableString().bold() + " "
            estimatedTotalDesc = estimatedTotalText.toString()
            if ((summary?.totalCardSavings ?: 0.0) > 0.0) {
                estimatedTotalText = estimatedTotalText + String.format("$%.2f", summary?.totalBasePrice ?: 0.0).asSpannableString().strike()
                estimatedTotalDesc = Settings.GetSingltone().appContext.getString(R.string.estimated_total_desc, summary?.transactionTotal ?: 0, summary?.totalBasePrice ?: 0)
                // The per-category totals are cleared first, so each call with savings reports
                // only this summary's amounts; totalSavings below is overwritten likewise.
                clubCardSavings = 0.0
                j4uSavings = 0.0
                rewardsSavings = 0.0
                employeeSavings = 0.0
                summary?.cardSavings?.forEach {
                    // Savings are matched by exact category name. Both J4U spellings add to the
                    // same total, and names that match nothing are ignored.
                    when (it.savingsCategoryName) {
                        "Club Card Savings" -> clubCardSavings += it.savingsAmount ?: 0.0
                        "Just for U Savings" -> j4uSavings += it.savingsAmount ?: 0.0
                        "J4U Savings" -> j4uSavings += it.savingsAmount ?: 0.0
                        "Rewards Savings" -> rewardsSavings += it.savingsAmount ?: 0.0
                        "Employee Savings" -> employeeSavings += it.savingsAmount ?: 0.0
                    }
                }
                totalSavings = summary?.totalCardSavings ?: 0.0
            }
        } else {
            val formattedTotalPrice = String.format("$%.2f", summary?.totalEstimatedPrice ?: 0.0)
            estimatedTotalText = formattedTotalPrice.asSpannableString().bold()
            estimatedTotalDesc = String.format("$%.2f", summary?.totalEstimatedPrice ?: 0.0)
        }
        showCheckoutInfo = (summary?.qualifyingDollarValue(enableWYSIWYG1B) ?: 0.0) > 0.0
        // Checkout is enabled only when no minimum-order notice is shown, a summary exists, and
        // its item count is not zero.
        enableCheckoutButton = !showCheckoutInfo && summary != null && summary.itemCount != 0

        checkoutInfoText = fromHtml(if (showCheckoutInfo) Settings.GetSingltone().appContext.getString(R.string.order_min,
                Integer.toHexString(ContextCompat.getColor(Settings.GetSingltone().appContext,
                        R.color.standard_link_color)).replaceFirst(Regex("ff"), ""),
                String.format("%.2f", summary?.qualifyingDollarValue(enableWYSIWYG1B) ?: 0.0)) else "")
    }

    /**
     * The quantity text uses totalItemQuantity, while the choice of singular or plural content
     * description depends on itemCount == 1. Savings are shown as negatives; for example, 3.5
     * becomes "-$3.50". The card-savings row is shown only when its total is positive.
     */
    fun updateFooterData(summary: NewCartSummary?) {
        totalItemQuantity = Settings.GetSingltone().appContext.getString(R.string.shopping_cart_quantity_items, summary?.totalItemQuantity
                ?: 0)
        totalItemQuantityDescription = Settings.GetSingltone().appContext.getString(if (summary?.itemCount == 1) R.string.shopping_cart_quantity_item_content_desc else R.string.shopping_cart_quantity_items_content_desc, summary?.totalItemQuantity
                ?: 0)
        totalBasePrice = String.format("$%.2f", summary?.totalBasePrice ?: 0.0)
        totalSavingAmount = String.format("-$%.2f", summary?.estimatedClubCardSavings ?: 0.0)
        totalCardSavings = String.format("-$%.2f", summary?.totalCardSavings ?: 0.0)
        showTotalCardSavings = (summary?.totalCardSavings ?: 0.0) > 0.0
        cardSavingsList = summary?.cardSavings ?: emptyList()
    }

    /**
     * Rebuilds the list from scratch: it removes the removed items, every section row (itemType 2
     * and 3) and the edge models, then regroups and redecorates what is left. Matching relies on
     * ProductModel equality.
     */
    fun onItemRemoved(removedItem: List<ProductModel>) {
        cartList = addComponents(addCategories(cartList.filter { !removedItem.contains(it) && it.itemType != 2 && it.itemType != 3 && it != headerModel && it != footerModel && it != headerEditOrderModel }))
    }

    /**
     * Returns -1 when headerModel is null or not in the list.
     */
    val headerPosition: Int
        get() {
            return cartList.indexOf(headerModel)
        }

    val footerPosition: Int
        get() {
            return cartList.lastIndexOf(footerModel)
        }

    /**
     * Updates the bound flag and also persists it, so a later view model starts from this choice.
     */
    fun updateGlobalSubPreference(checked: Boolean) {
        globalNoSubstitutionChecked = checked
        cartPreferences.setIsGlobalSubChecked(checked)
    }

    /**
     * Changes only rows of itemType 1, in place. No notification is sent for cartList itself.
     */
    fun updateAdaptersSubstitutionValue() {
        cartList.filter { it.itemType == 1 }.forEach {
            it.noSubstitutionChecked = globalNoSubstitutionChecked
            it.substitutionValue = getString(if (globalNoSubstitutionChecked) R.string.no_substitution else R.string.same_brand)
        }
    }

    /**
     * Sends every itemType 1 row with "NS" when checked and "TS" otherwise. The repository's flow
     * is collected on the IO dispatcher and forwarded through emitSource.
     */
    fun updateGlobalSub(checked: Boolean): LiveData<DataWrapper<Cart>> {
        return liveData {
            val globalResponse = cartRepository.updateCartGlobalSubs(cartList
                    .filter { it.itemType == 1 }
                    .map {
                        ProductRequest(
                                it.id, it.qty,
                                if (checked) "NS" else "TS", it.description, it.price, it.comment, it.upc)
                    }
            )
            emitSource(globalResponse.asLiveData(Dispatchers.IO))
        }
    }

    /**
     * Runs on the IO dispatcher. It reports once per view model unless the WYSIWYG feature flag is
     * on, in which case it reports on every call. It reads currentCartSummary and the savings
     * fields, so updateCartSummaryData must have run first for the values to be current.
     */
    fun trackState(): Job = doInIo {
        if (!stateTracked || Features.WYSIWYG1B) {
            stateTracked = true
            val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId
            var screeDataDataMap = getTotalCouponsForAnalytics()
            screeDataDataMap.put(DataKeys.CART_PRODUCT_IDS, getCartIds())
            screeDataDataMap.put(DataKeys.CART_ITEM_COUNT, currentCartSummary?.itemCount ?: 0)
            screeDataDataMap.put(DataKeys.CART_TOTAL, if (enableWYSIWYG1B) String.format("%.2f", currentCartSummary?.transactionTotal ?: 0.0) else String.format("%.2f", currentCartSummary?.totalBasePrice ?: 0.0))

            // The per-category savings are added only outside edit mode and with WYSIWYG enabled
            // for this cart.
            if (!isEditOrderMode) {
                if (enableWYSIWYG1B) {
                    screeDataDataMap.put(DataKeys.WYSIWYG_CLUBCARD_SAVINGS, clubCardSavings)
                    screeDataDataMap.put(DataKeys.WYSIWYG_J4U_SAVINGS, j4uSavings)
                    screeDataDataMap.put(DataKeys.WYSIWYG_REWARD_SAVINGS, rewardsSavings)
                    screeDataDataMap.put(DataKeys.WYSIWYG_EMPLOYEE_SAVINGS, employeeSavings)
                    screeDataDataMap.put(DataKeys.WYSIWYG_TOTAL_SAVINGS, totalSavings)
                }
            }
            // Checkout (outside edit mode) and edit mode each get their own screen and store
            // number, and checkout also adds its sub-page names. Every other case reports the
            // plain cart screen.
            if (checkoutFlow && !isEditOrderMode) {
                screeDataDataMap.put(DataKeys.STORE_NUMBER, storeId)
                screeDataDataMap.put(DataKeys.SUB_PAGE1, "Checkout")
                screeDataDataMap.put(DataKeys.SUB_PAGE2, "Cart")
                AnalyticsReporter.trackState(AnalyticsScreen.CHECKOUT_CART, screeDataDataMap)
            } else if (isEditOrderMode) {
                screeDataDataMap.put(DataKeys.STORE_NUMBER, storeId)
                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_CART, screeDataDataMap)
            } else AnalyticsReporter.trackState(AnalyticsScreen.CART, screeDataDataMap)
        }
    }

    /**
     * Joins the ids of itemType 1 rows with commas, using a different closure transform depending
     * on whether WYSIWYG is enabled.
     */
    fun getCartIds(): String {
        return if (enableWYSIWYG1B) {
            cartList.filter { it.itemType == 1 }.joinToString(",", transform = CartViewModelGetCartIdsClosure2)
        } else {
            cartList.filter { it.itemType == 1 }.joinToString(",", transform = CartViewModelGetCartIdsClosure4)
        }
    }

    /**
     * Counts every offer on every row and counts as applied those whose status is "C", ignoring
     * case. Potential revenue is the formatted transaction total under WYSIWYG and the bound
     * estimated-total text otherwise.
     */
    fun getTotalCouponsForAnalytics(): HashMap<DataKeys, Any> {
        var totalCoupons = 0
        var appliedCoupons = 0

        cartList.forEach {
            totalCoupons += it.offers.size
            it.offers.forEach {
                if (it.status.equals("C", true)) appliedCoupons++
            }
        }

        var screeDataDataMap = AnalyticsReporter.mapWith(DataKeys.TOTAL_COUPONS, totalCoupons)
        screeDataDataMap.put(DataKeys.APPLIED_COUPONS, appliedCoupons)
        screeDataDataMap.put(DataKeys.POTENTIAL_REVENUE, if (enableWYSIWYG1B) "$${String.format("%.2f", currentCartSummary?.transactionTotal ?: 0.0)}" else estimatedTotalText)
        return screeDataDataMap
    }

    fun getEstimatedSubtotalInfoTitle(): String {
        // Chooses the WYSIWYG or the checkout disclaimer title; a null preference value becomes an
        // empty string.
        return bannerDisclaimerPreferences.let {
            if (enableWYSIWYG1B) it.wysiwygCartSubtotalInfoTitle else it.checkoutEstimatedTotalTitle
        } ?: ""
    }

    /**
     * Same choice as the title, applied to the message body.
     */
    fun getEstimatedSubtotalInfoMessage(): String {
        return bannerDisclaimerPreferences.let {
            if (enableWYSIWYG1B) it.wysiwygCartSubtotalInfoMessage else it.checkoutEstimatedTotalMessage
        } ?: ""
    }

    /**
     * When true, the info message is rendered as HTML.
     */
    fun isEstimatedSubtotalInfoHtml(): Boolean {
        return enableWYSIWYG1B
    }

    /**
     * Describes which mediator source caused the last post; NONE until the first one.
     */
    enum class UpdateType {
        FULL_LIST,
        SUMMARY_ONLY,
        NONE }

    /**
     * Holds the dependencies so a ViewModelProvider can build the view model with constructor
     * arguments.
     */
    class Factory(private val cartRepository: CartRepository, private val cartPreferences: CartPreferences,
                  private val orderRepository: OrderRepository, private val offerRepository: OfferRepository,
                  private val deliveryTypePreferences: DeliveryTypePreferences,
                  private val bannerDisclaimerPreferences: BannerDisclaimerPreferences) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartViewModel(cartRepository, cartPreferences, orderRepository, offerRepository,
                    deliveryTypePreferences, bannerDisclaimerPreferences) as T
        }
    }
}
