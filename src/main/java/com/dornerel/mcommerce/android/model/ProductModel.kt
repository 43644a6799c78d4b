package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil

/**
 * As a data class, equality and hashCode cover every field, including mutable ones such as qty. A
 * model whose qty changes after it was put in a hash set or used as a map key will no longer be
 * found there.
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

    // In parseProduct, CART_ITEM and NON_SNAP_CART_ITEM pick the cart image size and itemType 1.
    // The other two values are treated alike there.
    enum class ViewType {
        PRODUCT,
        PRODUCT_WITH_CHANNEL_AVAILABILITY,
        CART_ITEM,
        NON_SNAP_CART_ITEM
    }

    // These constants are bit positions, not masks. CHANNEL_ELIGIBILITY (0) tests the lowest bit,
    // value 1.
    companion object {
        const val CHANNEL_ELIGIBILITY = 0
        const val CHANNEL_ELIGIBILITY_DELIVERY = 1
        const val CHANNEL_ELIGIBILITY_PICKUP = 2

        @JvmStatic
        @JvmOverloads
        fun parse(productObject: ProductObject, viewType: ViewType = ViewType.PRODUCT): ProductModel {
            // A zero quantity is priced as one unit, so an item not yet in the cart still gets a
            // per-unit price. The qty field keeps the real 0.
            val quantity = if (productObject.quantity.toDouble() == 0.0)
                1.0
            else
                productObject.quantity.toDouble()
            // Without a weight object, price falls to 0.0 and weightString and weightDescription
            // stay null. This happens for unavailable items and for items with no positive price.
            val weightObj = if ((!productObject.isUnAvailable) && productObject.price > 0.0)
                productObject.displayPriceForQty(quantity)
            else
                null
            // A null promoEndDate is passed as an empty string. currentDate is true when the
            // promotion end date lies in the future.
            val currentDate = TimeUtil.checkDateIsFutureDate(productObject.promoEndDate ?: "")
            val isPWeightObj = productObject.promoType.equals("P", ignoreCase = true)
            val model = ProductModel(
                id = productObject.productId,
                imageUrl = productObject.getImageUrl(ProductObject.ProductImageDimensions.CARD),
                qty = productObject.quantity.toInt(),
                maxQty = Settings.getMaxQtyByProductId(productObject.productId),
                previousQty = productObject.previousQuantity.toInt(),
                price = if (!productObject.isUnAvailable && weightObj != null) (if (isPWeightObj && !currentDate) productObject.promoPrice else weightObj.priceWithoutSymbol) else 0.0,
                originalPrice = if (isPWeightObj && currentDate) productObject.promoPrice else 0.0,
                priceUnit = productObject.displayUnitQuantityText ?: "",
                showApprox = !productObject.displayEstimateText.isNullOrEmpty(),
                restricted = productObject.isRestricted,
                description = productObject.name,
                substitutionValue = productObject.substitutionValue,
                comment = productObject.comment,
                weightString = if (weightObj?.perUnitPrice.isNullOrBlank()) null else weightObj?.perUnitPrice,
                weightDescription = weightObj?.pricePerUnitDescription,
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
                    searchTerm = productObject.searchTerm
                ),
                displayEstimateText = productObject.displayEstimateText,
                facets = ProductFacets(
                    productObject.price,
                    productObject.promoType, productObject.displayType.toString(),
                    productObject.salesRank
                ),
                isItemOutOfStock = productObject.isItemOutOfStock && Settings.GetSingltone().appContext.let {
                    // Out of stock is reported only when the feature flag is on. With the flag
                    // off, every item reads as in stock whatever the source says.
                    FeaturesFlagRetriever(it).channelAndItemAvailabilityEnabled()
                },
                isAvailable = true,
                channelEligibility = productObject.channelEligibility
            )
            return model
        }

        /**
         * The result has the same order and size as the input. An empty list gives an empty list.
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
            // Same rule as parse: a zero qty() is priced as one unit while qty keeps 0.
            val quantity = if (productObject.qty() == 0)
                1.0
            else
                productObject.qty().toDouble()
            val weightObj = if ((productObject.available()) && productObject.price() > 0.0)
                getPriceWrapper(productObject, quantity)
            else
                null
            // A null promoType compares as not equal, so it never counts as a "P" promotion.
            val isPWeightObj =
                productObject.promoType()?.equals("P", ignoreCase = true) == true
            val currentDate = TimeUtil.checkDateIsFutureDate(productObject.promoEndDate() ?: "")
            // This path differs from parse in several ways. Cart view types get the cart image
            // size and itemType 1, and every other view type gets itemType 0. Bogo flags and
            // offers need the item to be available and priced above zero, and are false and an
            // empty list otherwise. A "P" promotion that is not in the future takes
            // originalPrice() here, with null read as 0.0.
            val model = ProductModel(
                id = productObject.id(),
                imageUrl = (if (setOf(ViewType.CART_ITEM, ViewType.NON_SNAP_CART_ITEM).contains(viewType)) ProductImageDimension.CART else ProductImageDimension.CARD).getImageUrl(productObject.id()),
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
                noSubstitutionChecked = productObject.isNoSubstitutionChecked,
                showApprox = productObject.showApprox(),
                weightString = if (weightObj?.perUnitPrice.isNullOrBlank()) null else weightObj?.perUnitPrice,
                weightDescription = weightObj?.pricePerUnitDescription,
                restricted = productObject.restricted(),
                showSponsored = productObject.sponsored(),
                showBuyItAgain = productObject.pastPurchased(),
                bogoAvailable = (productObject.available() && productObject.price() > 0.0 &&
                        (productObject.promoType()?.equals("B", true) == true
                                || productObject.promoType()?.equals("M", true) == true)),
                aisleId = productObject.aisleId(),
                offers = if (productObject.available() && productObject.price() > 0.0) productObject.offers() else listOf(),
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
                isItemOutOfStock = productObject.isItemOutOfStock == true && Settings.GetSingltone().appContext.let {
                    // A null isItemOutOfStock counts as in stock. The flag gate works as in parse.
                    FeaturesFlagRetriever(it).channelAndItemAvailabilityEnabled()
                },
                departmentName = productObject.departmentName(),
                aisleName = productObject.aisleName(),
                isAvailable = productObject.available(),
                itemType = if (setOf(ViewType.CART_ITEM, ViewType.NON_SNAP_CART_ITEM).contains(viewType)) 1 else 0,
                channelEligibility = getChannelEligibility(productObject)
            )
            // The callback runs once per item, after the model is fully built, so it can read or
            // change any mutable field. In parseProducts it runs in list order.
            iterator?.invoke(model)
            return model
        }

        @JvmStatic
        @JvmOverloads
        fun parseProducts(
            productList: List<BaseProduct>,
            viewType: ViewType = ViewType.PRODUCT,
            iterator: ((ProductModel) -> Unit)? = null
        ): List<ProductModel> =
            productList.map { parseProduct(it, viewType, iterator) }
    }

    // channelEligibility is read with (1 shl channel) and channelEligibility, since shl and "and"
    // share precedence and group left to right. Example: eligibility 6 (binary 110) gives delivery
    // bit 2 and pickup bit 4, so both are true. Eligibility 2 gives delivery only. The check only
    // looks at set bits, so a value of 0 means no channel.
    fun isAvailableForDelivery(): Boolean = getChannelAvailability(CHANNEL_ELIGIBILITY_DELIVERY)
    fun isAvailableForPickup(): Boolean = getChannelAvailability(CHANNEL_ELIGIBILITY_PICKUP)

    // channelEligibility is a bit set with one bit per channel type
    private fun getChannelAvailability(channel: Int): Boolean =
        (1 shl channel and channelEligibility) != 0
}
