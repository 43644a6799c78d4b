/*
 * Backs a product details screen by holding a ProductObject, asking repositories to load catalog
 * details, offers and related products into three LiveData fields, and deriving data-bound display
 * values from them. A caller sets product, calls fetch, and once productDetailsLiveData holds data
 * calls syncProduct to copy catalog fields and the cart quantity into product and to build
 * productWrapper. The price, deal, warning and details getters then read product, productWrapper
 * and the LiveData values. fetchOffers and fetchRelatedProducts load independently, keyed by the
 * UPC, product id or aisle id already on product. Bindable setters and notifyVariables push
 * changes to bound views through notifyPropertyChanged.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.PriceWrapper
import com.dornerel.mcommerce.android.model.ProductDetail
import com.dornerel.mcommerce.android.model.ProductDetailGroup
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.Detail
import com.dornerel.mcommerce.android.model.catalog.NutritionFact
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.repository.ProductRepository
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.ProductUIUtil
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.TimeUtil

/**
 * View model for one product, built through Factory with its five dependencies.
 */
class ProductDetailsViewModel(
    private val productRepository: ProductListRepository,
    private val legacyProductRepository: ProductRepository,
    private val cartRepository: CartRepository,
    private val dealsRepository: DealsRepository,
    private val featuresFlagRetriever: FeaturesFlagRetriever
) :
    BaseObservableViewModel() {

    companion object {
        const val CAROUSEL_PRODUCTS = "CAROUSEL_PRODUCTS"
        const val CAROUSEL_OFFERS = "CAROUSEL_OFFERS"
        /**
         * Page size passed to both related-product requests, which always start at offset 0.
         */
        const val MAX_RELATED_ITEM_COUNT = 10

        /**
         * Cap applied by getOffers, which appends a marker item after this many offers.
         */
        private const val MAX_OFFER_COUNT = 30
        private const val TAG = "ProductDetailsViewModel"

        // The constants used internally of the product details functionality
        private const val PROMO_TYPE_P = "P"
        private const val PROMO_TYPE_B = "B"
        private const val PROMO_TYPE_M = "M"
        private const val SELL_BY_WEIGHT_W = "W"
        private const val PROP65_C = "C"

        // The constants used while grouping the product details
        private const val MORE = "More"
        /**
         * Nutrition and Ingredients rows share the Ingredients group, Product Details and
         * Description share Details, and any other title goes to More.
         */
        private const val NUTRITION = "Nutrition"
        private const val INGREDIENTS = "Ingredients"
        private const val PRODUCT_DETAILS = "Product Details"
        private const val DESCRIPTION = "Description"
        private const val DETAILS = "Details"

        private const val SELL_BY_WEIGHT_TYPE_W = "W"
        private const val SELL_BY_WEIGHT_TYPE_P = "P"
    }

    /**
     * Filled by productRepository.getProductDetailsById from fetch; read by syncProduct, the prop
     * 65 getters, getProductDetails and getTitle.
     */
    val productDetailsLiveData: MutableLiveData<DataWrapper<CatalogProduct>> = MutableLiveData()
    val productOffersLiveData: MutableLiveData<DataWrapper<List<OfferObject>>> = MutableLiveData()
    val productsRelatedLiveData: MutableLiveData<DataWrapper<List<ProductModel>>> =
        MutableLiveData()

    /**
     * Starts as an empty object, so the caller must set a product with an id before fetch can
     * start a request.
     */
    var product: ProductObject = ProductObject()
    /**
     * Index of the More group from the last getProductDetails call, or -1 before that call or when
     * no More group exists.
     */
    var moreSectionPosition = -1
    /**
     * Null until syncProduct runs; the per-unit getters then return empty strings.
     */
    var productWrapper: PriceWrapper? = null
    /**
     * Time of the last updateAddBtnTs call in milliseconds; 0 lets the first click through
     * handleAddBtnClick.
     */
    var addBtnClickTs: Long = 0
    /**
     * Set to false by fetch before the request; the setter notifies the binding.
     */
    @get:Bindable
    var layoutVisibility = true
        set(value) {
            field = value
            notifyProperties(355)
        }

    /**
     * Written by updateClippedOffersCount with the formatted clipped-coupons text.
     */
    @get:Bindable
    var offerStatus: String = ""
        set(value) {
            field = value
            notifyProperties(568)
        }

    @get:Bindable
    val productName: String
        get() = product.name ?: ""


    @get:Bindable
    val estText: String?
        get() = product.displayEstimateText

    private var outOfStockFlag = false

    @Bindable
    fun getProductImageUrl(): String {
        return product.imageLink ?: ""
    }

    @Bindable
    fun getProductPricePerUnit(): String {
        // Lowercases the words of the per-unit price; empty before syncProduct.
        return StringUtils.lowerCaseWords(productWrapper?.perUnitPrice ?: "")
    }

    @Bindable
    fun getProductPricePerUnitDesc(): String {
        return productWrapper?.getPricePerUnitDescription() ?: ""
    }

    @Bindable
    fun getWarningIconVisible(): Boolean {
        // Elvis binds tighter than &&, so this is (warning icon required, else false) and (type
        // code is C ignoring case); a null code gives false.
        return productDetailsLiveData.value?.data?.prop65?.prop65WarningIconRequired ?: false &&
                productDetailsLiveData.value?.data?.prop65?.prop65WarningTypeCD.equals(
                    PROP65_C,
                    true
                )
    }

    @Bindable
    fun getWarningTextVisible(): Boolean {
        // Depends only on the type code being C ignoring case, not on the icon flag; missing
        // prop65 data gives false.
        return productDetailsLiveData.value?.data?.prop65?.prop65WarningTypeCD?.equals(
            PROP65_C,
            true
        ) ?: false
    }

    @Bindable
    fun getProductDeal(): String {
        // syncProduct stores the catalog base price in promoPrice and the selling price in price,
        // so the reward card label needs a sale price below the base price, type P and a future
        // end date; for example price 2.99, promoPrice 3.49, type "p" gives the reward card text.
        // Types B or M always give the BOGO text.
        return when {
            (product.promoPrice != 0.0 && product.price < product.promoPrice &&
                    product.promoType.equals(PROMO_TYPE_P, true) &&
                    TimeUtil.checkDateIsFutureDate(product.promoEndDate ?: "")) -> getString(R.string.reward_card_price)
            (product.promoType.equals(
                PROMO_TYPE_B,
                true
            ) || product.promoType.equals(PROMO_TYPE_M, true)) -> getString(R.string.pod_bogo_txt)
            else -> ""
        }
    }

    @Bindable
    fun getProductPrice(): Double {
        // While the promotion end date is in the future the selling price is shown, otherwise
        // promoPrice, which holds the base price; a missing end date is checked as an empty
        // string.
        return if (TimeUtil.checkDateIsFutureDate(product.promoEndDate ?: "")) product.price else product.promoPrice
    }

    @Bindable
    fun getProductBasePrice(): Double {
        // The base price is returned only while the promotion is still running; otherwise 0.0.
        return if (TimeUtil.checkDateIsFutureDate(product.promoEndDate ?: "")) product.promoPrice else 0.0
    }

    @Bindable
    fun getDiscountAvailable(): Boolean {
        // Unlike getProductDeal there is no end date check; before syncProduct productWrapper is
        // null and counts as 0.0, so any positive promoPrice with type P gives true.
        return (product.promoPrice != 0.0 && (productWrapper?.priceWithoutSymbol
            ?: 0.0) < product.promoPrice && product.promoType.equals(PROMO_TYPE_P, true))
    }

    @Bindable
    fun getDealDescription(): String {
        return when {
            // Reward card case needs a deal label, a formatted end date, promo text, type P and a
            // future end date, and formats the text and date into the string.
            getProductDeal().isNotBlank() && !product.getPromoEndDate(true).isNullOrBlank() && !product.promoText.isNullOrBlank() && product.promoType.equals(
                PROMO_TYPE_P,
                true
            ) && TimeUtil.checkDateIsFutureDate(product.promoEndDate ?: "") -> String.format(
                getString(
                    R.string.expired_reward_card_string
                ), product.promoText, product.getPromoEndDate(true)
            )
            // BOGO case formats only the end date; getProductDeal is always non-blank for types B
            // and M, so the end date is the deciding check.
            getProductDeal().isNotBlank() && !product.getPromoEndDate(true).isNullOrBlank() && (product.promoType.equals(
                PROMO_TYPE_B,
                true
            ) || product.promoType.equals(PROMO_TYPE_M, true)) ->
                String.format(getString(R.string.expired_bogo_string), product.getPromoEndDate(true))
            else -> ""
        }
    }

    @Bindable
    fun getDisplayUnitQuantityText(): String {
        return product.displayUnitQuantityText
    }

    /**
     * Sets the Out of Stock flag of Product
     *
     * @param productOutOfStock Boolean denotes whether the product is out of stock or not ?
     */
    fun setProductOutOfStock(productOutOfStock: Boolean) {
        this.outOfStockFlag = productOutOfStock
    }

    @Bindable
    fun getProductOutOfStock(): Boolean {
        // True only when the item is flagged out of stock and the channel and item availability
        // feature is on.
        return product.isItemOutOfStock && featuresFlagRetriever.channelAndItemAvailabilityEnabled()
    }

    /**
     * Fetches product details from server and records to Live data.
     */
    fun fetch(): Boolean {
        val pId = product.productId
        return if (pId != null) {
            // The layout is hidden first; the result is delivered into productDetailsLiveData
            // rather than returned, and true only means a request was started.
            layoutVisibility = false
            productRepository.getProductDetailsById(productDetailsLiveData, pId)
            true
        } else {
            LogAdapter.warning(TAG, "Product Id does not exist. Product details API call is ignored!")
            false
        }
    }

    /**
     * Loads the offers for the product's UPC from the local database into live data.
     */
    fun fetchOffers(): Boolean {

        val productUPC = product.productUpc
        return if (productUPC != null) {
            // Only the UPC is checked here, but the whole product is handed to the repository.
            dealsRepository.fetchOffersByUpcFromDb(productOffersLiveData, product)
            true
        } else {
            LogAdapter.warning(TAG, "Product Upc does not exist. showing offers will be ignored")
            false
        }
    }

    /**
     * Fetches related products (similar products or products of the same aisle) into live data.
     */
    fun fetchRelatedProducts(): Boolean {
        var aisleId: String?
        if (Features.SUBSTITUTION_API) {
            aisleId = product.productId
            if (aisleId != null) {
                productRepository.getSimilarProducts(
                    productsRelatedLiveData,
                    aisleId,
                    0,
                    MAX_RELATED_ITEM_COUNT
                )
                return true
            } else {
                LogAdapter.warning(
                    TAG,
                    "Product ID does not exist. showing Related products will be ignored"
                )
                return false
            }
        } else {
            aisleId = product.aisleId
            if (aisleId != null) {
                productRepository.getProductsByAisleByBloomReach(
                    productsRelatedLiveData,
                    aisleId,
                    0,
                    MAX_RELATED_ITEM_COUNT,
                    false,
                    ""
                )
                return true
            } else {
                LogAdapter.warning(
                    TAG,
                    "Product AisleId does not exist. showing Related products will be ignored"
                )
                return false
            }
        }
    }

    /**
     * Syncs the product with the fetched details and the quantity in the cart.
     */
    fun syncProduct() {
        product.apply {
            // The cart quantity is refreshed even when details are not loaded yet.
            quantity = getQuantityFromCart().toFloat()
            // Fields below are copied only once details exist; otherwise product keeps its current
            // values.
            productDetailsLiveData.value?.data?.let { data ->
                imageLink = getImageUrl(ProductObject.ProductImageDimensions.DETAILS)?.replace(
                    "100x100", "200x200"
                ) ?: data.imageUrl ?: ""
                promoEndDate = ProductParser.getmonthDateYearFormat(data.promotion?.promoEndDate)
                // Unparseable or missing price strings become 0.0.
                promoPrice = data.priceInfo?.basePrice?.toDoubleOrNull() ?: 0.0
                pricePer = data.priceInfo?.pricePer?.toDoubleOrNull() ?: 0.0
                price = data.priceInfo?.price?.toDoubleOrNull() ?: 0.0
                displayType = data.displayType?.toIntOrNull() ?: 0
                displayUnitQuantityText = data.displayUnitQuantityText
                averageWeight = data.priceInfo?.averageWeight
                displayEstimateText = data.displayEstimateText
                sellByWeight = data.priceInfo?.sellByWeight
                maxWeight = data.priceInfo?.maxWeight
                promoType = data.promotion?.promoType
                promoText = data.promotion?.promoText
                unitOfMeasure = data.unitQuantity
                productUpc = data.primaryUpc
                aisleId = data.shelf?.id
                name = data.name
                setItemOutOfStock(data.isItemOutOfStock() ?: false)
            }
            // Prices for the cart quantity, or for 1 when nothing is in the cart; 3 in the cart
            // gives displayPriceForQty(3.0).
            productWrapper = product.displayPriceForQty(if (quantity != 0f) quantity.toDouble() else 1.0)
        }
    }

    /**
     * Rows with a blank header or value are dropped, Nutrition goes first when facts exist, and
     * the prop 65 row goes last. groupBy keeps first-seen key order, so rows Ingredients and Brand
     * with nutrition facts give Ingredients [Nutrition, Ingredients] then More [Brand], and
     * moreSectionPosition becomes 1.
     */
    fun getProductDetails(): List<ProductDetailGroup> {
        val detailList: MutableList<Detail> =
            productDetailsLiveData.value?.data?.details?.filter { !it.header.isNullOrBlank() && !it.value.isNullOrBlank() }
                ?.toMutableList() ?: mutableListOf()

        // Add nutrition field from nutrition fact array to additional product details
        getNutritionFacts()?.let { if (it.isNotEmpty()) detailList.add(0, Detail(NUTRITION, "")) }

        // Add warning details if available
        val prop65WarningText = getProp65Text()
        // Added after the blank filter, so the row appears even when the warning text is empty.
        if (getWarningTextVisible()) {
            detailList.add(
                Detail(
                    getString(R.string.prop_65_warning),
                    prop65WarningText
                )
            )
        }

        // Convert the Detail into ProductDetail
        val productDetails: MutableList<ProductDetail> = mutableListOf()

        detailList.forEach {
            val productDetail = ProductDetail(it.header, it.value)

            // Display prop 65 warning icon only if property is set for this product
            if (it.header.equals(getString(R.string.prop_65_warning))) {
                productDetail.warningIconEnabled = getWarningIconVisible()
            }

            productDetails.add(productDetail)
        }

        // Grouping the list based on the title field
        val groupedData = productDetails.groupBy {
            when (it.title) {
                NUTRITION, INGREDIENTS -> INGREDIENTS
                PRODUCT_DETAILS, DESCRIPTION -> DETAILS
                else -> MORE
            }
        }

        // Group List Iteration
        val groupedList: MutableList<ProductDetailGroup> = mutableListOf()

        // Groups become ProductDetailGroup items in map iteration order, which fixes the index
        // recorded for More.
        groupedData.forEach { (groupName, data) -> groupedList.add(ProductDetailGroup(groupName, data)) }

        // Find and add position of More section
        moreSectionPosition = groupedList.indexOfFirst { it.groupName == MORE }

        // Return the internal product details
        return groupedList
    }

    // Method to handle nutrition fact
    fun getNutritionFacts(): List<List<NutritionFact>>? {
        return productDetailsLiveData.value?.data?.nutritionFacts
    }

    // Method to handle product prop 65 text
    fun getProp65Text(): String {
        // Empty when no prop 65 data is loaded.
        return productDetailsLiveData.value?.data?.prop65?.prop65WarningText ?: ""
    }

    /**
     * Works on a copy of the loaded list, so the LiveData value is untouched; null gives an empty
     * list, and 45 offers give the first 30 plus one OfferObject with itemType 1, while exactly 30
     * stay unchanged.
     */
    fun getOffers(): List<OfferObject> {
        var offersList: MutableList<OfferObject>? = productOffersLiveData.value?.data?.toMutableList()
        var offerObject: OfferObject? = null
        when {
            offersList == null -> offersList = mutableListOf()
            offersList.size > MAX_OFFER_COUNT -> {
                offersList = offersList.subList(0, MAX_OFFER_COUNT)
                offerObject = OfferObject()
                offerObject.itemType = 1
                offersList.add(offerObject)
            }
        }
        return offersList
    }

    fun getGsonOffers(): String {
        val gson = Gson()
        // Serializes the full uncapped offer list; no data gives an empty JSON array.
        return gson.toJson(productOffersLiveData.value?.data ?: mutableListOf<OfferObject>())
    }

    fun getQuantityFromCart(): Double {
        // Cart quantity stored in Settings for this product id; 0.0 when the product has no id.
        return product.productId?.let { Settings.getCartQtyByProductId(it).toDouble() } ?: 0.0
    }

    fun getTitle(): String {

        productDetailsLiveData.value?.data?.let {
            // Uses the most specific name available, shelf, then aisle, then department; empty
            // when details are missing.
            return it.shelf?.name ?: it.aisle?.name ?: it.department?.name ?: ""
        }

        return ""
    }

    /**
     * Called whenever add button clicked
     */
    fun updateAddBtnTs() {
        addBtnClickTs = System.currentTimeMillis()
    }

    /**
     * Returns null and leaves offerStatus unchanged when no offers are loaded; otherwise formats
     * the total, the clipped count and the total again.
     */
    fun updateClippedOffersCount(): Unit? {
        return productOffersLiveData.value?.data?.let { offersList ->
            offerStatus = Settings.GetSingltone().getAppContext().getString(
                R.string.prod_detail_no_of_coupons_clipped,
                offersList.size.toString(),
                ProductUIUtil.getClippedOffersCount(offersList).toString(), offersList.size.toString())
        }
    }

    fun handleAddBtnClick(): Boolean {
        // True only when more than 400 ms have passed since updateAddBtnTs.
        return System.currentTimeMillis() - addBtnClickTs > 400
    }

    fun canAddToCart(): Boolean {
        return cartRepository.canAddToCart()
    }

    var programmaticallyUpdateQty = false


    fun updateLocalQuantity(quantityString: String?) {
        // Surrounding spaces are trimmed, so " 2.5 " gives 2.5f; null, blank or non-numeric input
        // gives 0.0f.
        product.localChangeQty = quantityString?.trim()?.toFloatOrNull() ?: 0.0f
    }

    fun getMaxItemInCart(): Int {
        return Settings.getMaxQtyByProductId(product.productId)
    }

    /**
     * Two units for B or M promotions when the BOGO feature is on, otherwise one.
     */
    fun getQuantityToAdd() =
        if (Features.ADD_TWO_BOGO_ENABLED && (product.promoType.equals(
                PROMO_TYPE_B,
                true
            ) || product.promoType.equals(PROMO_TYPE_M, true))
        ) 2 else 1

    fun getFloatValue(): Boolean {
        // True only for displayType 2 with sellByWeight W, ignoring case.
        return product.displayType == 2 && product.sellByWeight.equals("W", true)
    }

    fun updateProductSubstitution() {
        // Changes substitutionValue only when global substitution is enabled; otherwise it is left
        // as it was.
        if (cartRepository.globalSubsEnabled()) {
            product.substitutionValue = getString(R.string.no_substitution)
        }
    }

    /**
     * Loading carousel with no list, used until getCarousel supplies a finished one for the same
     * id.
     */
    fun getCarouselPlaceholder(id: String): Carousel {
        return Carousel(
            id = id,
            viewAllVisible = true,
            listPadding = R.dimen.padding_8,
            status = Carousel.Status.LOADING,
            loadingSettings = Carousel.LoadingSettings(
                R.animator.core_ui_placeholder_animation,
                R.layout.carousel_item_placeholder_layout
            )
        )
    }

    /**
     * Finished carousel in DONE status with the same padding as the placeholder.
     */
    fun getCarousel(
        id: String,
        title: String,
        list: List<*>,
        viewAllVisible: Boolean,
        adapterSettings: Carousel.AdapterSettings,
        viewAllAction: (() -> Unit)?
    ): Carousel {
        return Carousel(
            id = id,
            title = title,
            viewAllVisible = viewAllVisible,
            viewAllAction = viewAllAction,
            list = list,
            listPadding = R.dimen.padding_8,
            adapterSettings = adapterSettings,
            status = Carousel.Status.DONE
        )
    }

    // Override method to notify Property changes
    override fun notifyVariables() {
        super.notifyVariables()

        // After the base class notifies its own fields, these fixed binding ids are re-notified;
        // bound views refresh on this call only for ids in this list.
        notifyProperties(460, 549, 377, 331, 561, 316, 176, 535, 455, 534, 324, 493, 503, 396)
    }

    /**
     * Notifies each id in turn, in the order given.
     */
    private fun notifyProperties(vararg properties: Int) {
        for (property in properties) {
            notifyPropertyChanged(property)
        }
    }

    fun updateProductEvar14() {
        // A fixed prefix, the recommendations joined with colons and a fixed suffix; ["a","b"]
        // gives "#pdp-landing#non-search#a:b#r00#s00", and an empty list leaves two adjacent #
        // signs.
        product.evar14 = ("#pdp-landing#non-search#" + product.recommendations.
            joinToString    (":") + "#r00#s00")
    }

    /**
     * Holds the five dependencies so the provider can build the view model.
     */
    class Factory(
        private val productRepository: ProductListRepository,
        private val legacyProductRepository: ProductRepository,
        private val cartRepository: CartRepository,
        private val dealsRepository: DealsRepository,
        private val featuresFlagRetriever: FeaturesFlagRetriever
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Returns a ProductDetailsViewModel for any requested modelClass, cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProductDetailsViewModel(
                productRepository,
                legacyProductRepository,
                cartRepository,
                dealsRepository,
                featuresFlagRetriever
            ) as T
        }
    }
}
