/*
 * Turns product records of two source shapes, ProductObject and BaseProduct, into the mutable
 * ProductModel data class, then derives display, analytics and visibility values from that model
 * through data-binding adapters and extension members. Each parse call works out quantity, unit
 * pricing and promo pricing first, then copies flags, offers and analytics fields into the model.
 * Both parsers, the coordinate helper and the unavailability properties read the Settings
 * singleton's contexts, so these must be set before any of them run. The feature flag and the
 * saved delivery preference are read again on every property access, so results can change between
 * reads without the model changing.
 */
package com.dornerel.mcommerce.android.model

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.databinding.BindingAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import com.squareup.picasso.Picasso

/**
 * As a data class, equals and hashCode cover every constructor field, including the mutable ones
 * such as qty and offers, so list lookups like indexOf match on all current values and not on
 * identity.
 */
data class ProductModel(
    val id: String? = null,
    val imageUrl: String? = null,
    var qty: Int = 0,
    var maxQty: Int = 10,
    var previousQty: Int = 0,
    val price: Double = 0.0,
    val originalPrice: Double? = 0.0,
    val priceUnit: String? = null,
    val showApprox: Boolean = false,
    val restricted: Boolean = false,
    val description: String? = null,
    var substitutionValue: String? = null,
    var noSubstitutionChecked: Boolean = false,
    var comment: String? = null,
    val weightString: String? = null,
    val weightDescription: String? = null,
    val showSponsored: Boolean = false,
    val showBuyItAgain: Boolean = false,
    val bogoAvailable: Boolean = false,
    val aisleId: String? = null,
    val shelfName: String? = null,
    var offers: List<OfferObject> = listOf(),
    val upc: String? = null,
    var itemType: Int = 0,
    val departmentName: String? = null,
    val aisleName: String? = null,
    var showDivider: Boolean = false,
    var showProp65Text: Boolean? = false,
    var showProp65Icon: Boolean? = false,
    var viewType: ViewType? = null,
    var preferenceViewExpanded: Boolean = false,
    val promoEndDate: String? = null,
    val productModelForAnalytics: ProductModelForAnalytics = ProductModelForAnalytics(),
    val productModelForView: ProductModelForView = ProductModelForView(),
    var clippedOffers: List<ClippedOffer>? = null,
    var appliedOffers: List<AppliedOffer>? = null,
    var displayEstimateText: String? = null,
    var linkPluNumber: String? = null,
    var facets: ProductFacets? = null,
    var isItemOutOfStock: Boolean = false,
    var productIdList: List<String> = ArrayList(),
    var subheader: String? = null,
    var itemAvailabilityEnabledForCart: Boolean = false,
    val isAvailable: Boolean = true,
    var channelEligibility: Int = 0
) {

    // The view type sets the image dimension and itemType in parseProduct, turns on the channel
    // checks in unavailabilityMessage, and, for NON_SNAP_CART_ITEM, hides the cart unavailability
    // message.
    enum class ViewType {
        PRODUCT,
        PRODUCT_WITH_CHANNEL_AVAILABILITY,
        CART_ITEM,
        NON_SNAP_CART_ITEM
    }

    // The channel constants are bit positions inside channelEligibility, not flag values
    // themselves.
    companion object {
        const val CHANNEL_ELIGIBILITY = 0
        const val CHANNEL_ELIGIBILITY_DELIVERY = 1
        const val CHANNEL_ELIGIBILITY_PICKUP = 2

        /**
         * JvmOverloads creates a Java overload without viewType, which then defaults to PRODUCT.
         */
        @JvmStatic
        @JvmOverloads
        fun parse(productObject: ProductObject, viewType: ViewType = ViewType.PRODUCT): ProductModel {
            // A zero quantity is priced as one unit, so the unit price text still shows before the
            // item has been added.
            val quantity = if (productObject.quantity.toDouble() == 0.0)
                1.0
            else
                productObject.quantity.toDouble()
            // The price wrapper exists only for an available item with a positive price. Otherwise
            // weightObj is null, which sets price to 0.0 and leaves both weight fields null.
            val weightObj = if ((productObject.isUnAvailable != 1) && productObject.price > 0.0)
                productObject.displayPriceForQty(quantity)
            else
                null
            // A null promo end date is passed as an empty string. The result is true only when the
            // end date is judged to be in the future.
            val currentDate = TimeUtil.checkDateIsFutureDate(productObject.promoEndDate ?: "")
            // For promo type "P" with a future end date, price is the wrapper's price and
            // originalPrice is promoPrice. With a past end date, price is promoPrice and
            // originalPrice is 0.0. Every other promo type gives the wrapper's price and 0.0.
            val isPWeightObj = productObject.promoType.equals("P", ignoreCase = true)
            val model = ProductModel(
                id = productObject.productId,
                imageUrl = productObject.getImageUrl(ProductObject.ProductImageDimensions.CARD),
                qty = productObject.quantity.toInt(),
                maxQty = Settings.getMaxQtyByProductId(productObject.productId),
                previousQty = productObject.previousQuantity.toInt(),
                price = if (productObject.isUnAvailable != 1 && weightObj != null) (if (isPWeightObj && !currentDate) productObject.promoPrice else weightObj.priceWithoutSymbol) else 0.0,
                originalPrice = if (isPWeightObj && currentDate) productObject.promoPrice else 0.0,
                priceUnit = productObject.displayUnitQuantityText ?: "",
                showApprox = !productObject.displayEstimateText.isNullOrEmpty(),
                restricted = productObject.isRestricted,
                description = productObject.name,
                substitutionValue = productObject.substitutionValue,
                comment = productObject.comment,
                weightString = if (weightObj?.perUnitPrice.isNullOrBlank()) null else weightObj?.perUnitPrice,
                weightDescription = weightObj?.getPricePerUnitDescription(),
                showSponsored = productObject.isFeatured,
                showBuyItAgain = productObject.isPastPurchased,
                bogoAvailable = productObject.promoType.equals("B", true) || productObject.promoType.equals("M", true),
                aisleId = productObject.aisleId,
                shelfName = productObject.shelfName,
                offers = productObject.availableOffers ?: listOf(),
                upc = productObject.productUpc,
                // Item types 3, 4, 2, 8 and 7 map to 2; everything else (including 5 and 6) maps to 0
                itemType = if (listOf(5, 6).contains(productObject.itemType) || !listOf(
                        3, 4, 2, 8, 7).contains(productObject.itemType)) 0 else 2,
                departmentName = productObject.departmentName,
                aisleName = productObject.aisleName,
                viewType = viewType,
                promoEndDate = productObject.promoEndDate,
                productModelForAnalytics = ProductModelForAnalytics(
                    pageImpressionId = productObject.pageImpressionId,
                    carouselSection = productObject.carouselSection,
                    agreementId = productObject.agreementId,
                    featuredProductId = productObject.featuredProductId,
                    departmentName = productObject.departmentName,
                    search = productObject.searchTerm
                ),
                displayEstimateText = productObject.displayEstimateText,
                facets = ProductFacets(
                    productObject.price,
                    productObject.promoType, productObject.displayType.toString(),
                    productObject.salesRank
                ),
                isItemOutOfStock = productObject.isItemOutOfStock && Settings.GetSingltone().appContext.let {
                    // Out of stock is reported only when the record says so and the channel and
                    // item availability feature flag is on. With the flag off the model never
                    // reads as out of stock.
                    FeaturesFlagRetriever(it).channelAndItemAvailabilityEnabled()
                },
                isAvailable = true,
                channelEligibility = productObject.channelEligibility
            )
            return model
        }

        /**
         * Keeps the input order and uses one view type for every element. An empty list gives an
         * empty list.
         */
        @JvmStatic
        @JvmOverloads
        fun parse(productList: List<ProductObject>, viewType: ViewType = ViewType.PRODUCT): List<ProductModel> =
            productList.map { parse(it, viewType) }

        @JvmStatic
        @JvmOverloads
        fun parseProduct(
            productObject: BaseProduct,
            viewType: ViewType = ViewType.PRODUCT,
            iterator: ((ProductModel) -> Unit)? = null
        ): ProductModel {
            // Same pricing rules as parse, except that the promo price is taken from
            // originalPrice(), falling back to 0.0 when that is null. Offers and the bogo flag are
            // kept only for an available item with a positive price.
            val quantity = if (productObject.qty() == 0)
                1.0
            else
                productObject.qty().toDouble()
            val weightObj = if ((productObject.available()) && productObject.price() > 0.0)
                productObject.getPriceWrapper(quantity)
            else
                null
            val isPWeightObj =
                productObject.promoType()?.equals("P", ignoreCase = true) == true
            val currentDate = TimeUtil.checkDateIsFutureDate(productObject.promoEndDate() ?: "")
            // Cart view types load the CART image size and get itemType 1, while other view types
            // get CARD and 0. This makes cart rows fail isProduct unless layoutRes overrides it.
            val model = ProductModel(
                id = productObject.id(),
                imageUrl = (if (setOf(ViewType.CART_ITEM, ViewType.NON_SNAP_CART_ITEM).contains(viewType)) ProductImageDimension.CART else ProductImageDimension.CARD).getImageUrl(productObject.id().orEmpty()),
                qty = productObject.qty(),
                maxQty = productObject.maxQty(),
                previousQty = productObject.previousQty(),
                price = if ((productObject.available()) && weightObj != null) (if (isPWeightObj && !currentDate)
                    productObject.originalPrice() ?: 0.0
                else
                    weightObj.priceWithoutSymbol) else 0.0,
                originalPrice = if (isPWeightObj && currentDate) productObject.originalPrice() else 0.0,
                priceUnit = productObject.displayUnitQuantityText() ?: "",
                description = productObject.name(),
                comment = productObject.comment(),
                substitutionValue = productObject.substitutionValue(),
                noSubstitutionChecked = productObject.isNoSubstitutionChecked(),
                showApprox = productObject.showApprox(),
                weightString = if (weightObj?.perUnitPrice.isNullOrBlank()) null else weightObj?.perUnitPrice,
                weightDescription = weightObj?.getPricePerUnitDescription(),
                restricted = productObject.restricted(),
                showSponsored = productObject.sponsored(),
                showBuyItAgain = productObject.pastPurchased(),
                bogoAvailable = (productObject.available() && productObject.price() > 0.0 &&
                        (productObject.promoType()?.equals("B", true) == true
                                || productObject.promoType()?.equals("M", true) == true)),
                aisleId = productObject.aisleId(),
                offers = if (productObject.available() && productObject.price() > 0.0) productObject.offers().orEmpty() else listOf(),
                upc = productObject.upc(),
                shelfName = productObject.shelfName(),
                showProp65Text = productObject.showProp65Text(),
                showProp65Icon = productObject.showProp65Icon(),
                viewType = viewType,
                promoEndDate = productObject.promoEndDate(),
                productModelForAnalytics = ProductModelForAnalytics(
                    pageImpressionId = productObject.pageImpressionId(),
                    agreementId = productObject.agreementId(),
                    featuredProductId = productObject.featuredProductId(),
                    departmentName = productObject.departmentName()
                ),
                clippedOffers = productObject.clippedOffers(),
                appliedOffers = productObject.appliedOffers(),
                displayEstimateText = productObject.displayEstimateText(),
                linkPluNumber = productObject.linkPluNumber(),
                facets = ProductFacets(
                    productObject.price(),
                    productObject.promoType(), productObject.displayType(),
                    productObject.salesRank()
                ),
                isItemOutOfStock = productObject.isItemOutOfStock() == true && Settings.GetSingltone().appContext.let {
                    FeaturesFlagRetriever(it).channelAndItemAvailabilityEnabled()
                },
                departmentName = productObject.departmentName(),
                aisleName = productObject.aisleName(),
                isAvailable = productObject.available(),
                itemType = if (setOf(ViewType.CART_ITEM, ViewType.NON_SNAP_CART_ITEM).contains(viewType)) 1 else 0,
                channelEligibility = productObject.getChannelEligibility()
            )
            // The callback runs on the finished model before it is returned, so callers can adjust
            // or collect each item while a list is being parsed.
            iterator?.invoke(model)
            return model
        }

        /**
         * Returns a new ArrayList in input order, and the callback runs once per element during
         * the map.
         */
        @JvmStatic
        @JvmOverloads
        fun parseProducts(
            productList: List<BaseProduct>,
            viewType: ViewType = ViewType.PRODUCT,
            iterator: ((ProductModel) -> Unit)? = null
        ): ArrayList<ProductModel> =
            productList.mapTo(ArrayList()) { parseProduct(it, viewType, iterator) }
    }

    // Example: channelEligibility 6 (binary 110) sets bit 1 and bit 2, so both delivery and pickup
    // are true. A value of 2 gives delivery only.
    fun isAvailableForDelivery(): Boolean = getChannelAvailability(CHANNEL_ELIGIBILITY_DELIVERY)
    fun isAvailableForPickup(): Boolean = getChannelAvailability(CHANNEL_ELIGIBILITY_PICKUP)

    // channelEligibility is a bit set with one bit per channel type
    private fun getChannelAvailability(channel: Int): Boolean =
        (1 shl channel and channelEligibility) != 0
}

/**
 * The prefix is added only when cmsBogo is exactly false. A null or true cmsBogo loads path
 * unchanged, and a null path with false builds a URL ending in "/null".
 */
@BindingAdapter("bind.productOfferImageUrl", "bind.cmsBogo")
fun setProductOfferImageUrl(imageView: ImageView, path: String?, cmsBogo: Boolean? = false) {

    // Picasso shows the "coming soon" drawable while loading and the "not available" drawable if
    // the load fails.
    Picasso.with(imageView.context)
        .load(if(cmsBogo == false) Settings.getJ4UImageUrl() + "/" + path else path)
        .placeholder(R.drawable.product_card_image_coming_soon)
        .error(R.drawable.product_card_image_not_available)
        .into(imageView)
}
@BindingAdapter("productCardImageUrl")
fun setProductCardImageUrl(imageView: ImageView, path: String?) {
    // A null or blank path loads the placeholder drawable directly, so no network request is made.
    if (path.isNullOrBlank()) {
        Picasso.with(imageView.context)
            .load(R.drawable.product_card_image_coming_soon)
            .into(imageView)
    } else {
        Picasso.with(imageView.context)
            .load(path)
            .placeholder(R.drawable.product_card_image_coming_soon)
            .error(R.drawable.product_card_image_not_available)
            .into(imageView)
    }
}

/**
 * The choice is matched against localized string resources, so it must hold the same text as those
 * resources. Null or unmatched values fall back to the same-brand button.
 */
@BindingAdapter("preferenceCheck")
fun setPreferenceInCart(radioGroup: RadioGroup, preferenceChoice : String?){

    if(preferenceChoice == radioGroup.context.getString(R.string.same_brand)){
        radioGroup.check(R.id.rb_same_brand)
    }else if(preferenceChoice == radioGroup.context.getString(R.string.same_size)){
        radioGroup.check(R.id.rb_same_size)
    }else if(preferenceChoice == radioGroup.context.getString(R.string.no_substitution)){
        radioGroup.check(R.id.rb_no_sub)
    }else{
        radioGroup.check(R.id.rb_same_brand)
    }
}

/**
 * Tags are added in a fixed order and joined with colons. For example, a sponsored, past-purchased
 * item gives "sponsored:past-purchase". With no tag set the result is "not-recommended".
 */
fun ProductModel.getRecommendations(): String {
    val recommendationsList = mutableListOf<String>()
    if (showSponsored) {
        recommendationsList.add("sponsored")
    }
    if (showBuyItAgain) {
        recommendationsList.add("past-purchase")
    }
    if (productModelForAnalytics.isAdobeRecs) {
        recommendationsList.add("recs")
    }

    if (recommendationsList.isEmpty()) {
        recommendationsList.add("not-recommended")
    }

    return recommendationsList.joinToString(":")
}

fun ProductModel.getCoordinatesFrom(list: List<ProductModel>): String {
    // Only product rows with a non-empty id are counted, so headers and other row types do not
    // shift the positions.
    val filteredList = list.filter { it.isProduct && !it.id.isNullOrEmpty() }
    // indexOf uses data class equality, so an earlier item with identical field values would be
    // matched in place of this one.
    val productPostion = filteredList.indexOf(this)

    if (productPostion != -1) {
        val utils = Settings.GetSingltone()
        // Fails with a cast exception if uiContext is not an Activity.
        val itemsInARow = Utils.getItemsInARow(utils.uiContext as Activity)
        // Both values are 1-based. Example: index 5 with 4 items per row gives row 2 and slot 2,
        // formatted as "#r02#s02".
        val row = productPostion / itemsInARow + 1
        val position = productPostion % itemsInARow + 1

        val rowStringValue = "%02d".format(row)
        val positionStringValue = "%02d".format(position)

        return "#r" + rowStringValue + "#s" + positionStringValue
    } else {
        // An item not in the filtered list yields an empty string rather than coordinates.
        return ""
    }
}

fun ProductModel.getSearch(): String? {
    // A null or blank search term is reported as "non-search".
    return if (productModelForAnalytics.search.isNullOrBlank()) { "non-search" } else { productModelForAnalytics.search }
}

fun ProductModel.dealAvailable(): Boolean {
    // A zero price means no deal, checked first. Next come offers or bogo, and last a markdown.
    // Example: price 2.5 with originalPrice 3.0 returns true, and a null originalPrice counts as
    // 0.0.
    if (this.price == 0.0) return false
    else if (this.offers.isNotEmpty() || this.bogoAvailable) return true
    else return (this.price < (this.originalPrice ?: 0.0))
}

/**
 * A non-null layoutRes takes precedence over itemType, and a value of 0 marks a product row. Items
 * that parse gives itemType 2 therefore are not products.
 */
val ProductModel.isProduct: Boolean
    get() = (this.productModelForView.layoutRes ?: this.itemType) == 0

val ProductModel.unavailabilityMessage: String
    get() {
        // A resource id of 0 means no message, and it leads to an empty string at the end.
        var messageResource = 0
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        val selectedDeliveryType = DeliveryTypePreferences(Settings.GetSingltone().appContext).getSelectedDeliveryPreferenceType()

        // With the flag on, out of stock takes priority. The channel check then runs only for
        // PRODUCT_WITH_CHANNEL_AVAILABILITY. Delivery type 6 is checked against the pickup bit,
        // and any other type is checked against the delivery bit.
        if(featuresFlagRetriever.channelAndItemAvailabilityEnabled()){
            if(isItemOutOfStock){
                messageResource = R.string.oos_out_of_stock
            }else {
                if(viewType == ProductModel.ViewType.PRODUCT_WITH_CHANNEL_AVAILABILITY){
                    if(selectedDeliveryType == 6 && !isAvailableForPickup()){
                        messageResource = R.string.item_not_offered_for_pickup
                    }else if(selectedDeliveryType != 6 && !isAvailableForDelivery()){
                        messageResource = R.string.item_not_offered_for_delivery
                    }
                }
            }
        }else{
            // With the flag off, a zero price is the only unavailable case.
            if (price == 0.0) {
                messageResource = R.string.txt_item_not_available
            }
        }

        return if (messageResource != 0) Settings.GetSingltone().appContext.getString(messageResource) else ""
    }

val ProductModel.unavailabilityMessageForCart: String
    get() {
        var messageResource = 0
        // When cart availability is enabled and the item is in stock, a delivery or pickup message
        // is always chosen from the delivery type, without looking at channelEligibility.
        if(itemAvailabilityEnabledForCart){
            if(isItemOutOfStock){
                messageResource = R.string.oos_out_of_stock
            }else{
                val selectedDeliveryType = DeliveryTypePreferences(Settings.GetSingltone().appContext).getSelectedDeliveryPreferenceType()
                messageResource = if(selectedDeliveryType != 6){
                    R.string.item_not_available_delivery
                }else{
                    R.string.item_not_available_pickup
                }
            }
        }else{
            if (price == 0.0) {
                messageResource = R.string.txt_item_not_available
            }
        }

        return if (messageResource != 0) Settings.GetSingltone().appContext.getString(messageResource) else ""
    }

/**
 * Computed from price and stock flags, not from unavailabilityMessageForCart. A null viewType or
 * NON_SNAP_CART_ITEM always hides it, even for a zero price.
 */
val ProductModel.unavailabilityMessageVisibilityForCart: Int
    get() = if(viewType != null && viewType != ProductModel.ViewType.NON_SNAP_CART_ITEM && (price == 0.0 || (itemAvailabilityEnabledForCart && isItemOutOfStock))) View.VISIBLE else View.GONE

/**
 * Builds the full message each time it is read, so it repeats the feature flag and preference
 * lookups.
 */
val ProductModel.unavailabilityMessageVisibility: Int
    get() = if (this.unavailabilityMessage.isEmpty()) View.GONE else View.VISIBLE
