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
import com.dornerel.mcommerce.android.util.Utils
import com.squareup.picasso.Picasso

/**
 * Non-BOGO offers get a relative path appended to the J4U base URL, while CMS BOGO paths are
 * loaded as given.
 */
@BindingAdapter("bind.productOfferImageUrl", "bind.cmsBogo")
fun setProductOfferImageUrl(imageView: ImageView, path: String?, cmsBogo: Boolean? = false) {

    Picasso.with(imageView.context)
        .load(if(cmsBogo == false) Settings.getJ4UImageUrl() + "/" + path else path)
        .placeholder(R.drawable.product_card_image_coming_soon)
        .error(R.drawable.product_card_image_not_available)
        .into(imageView)
}
@BindingAdapter("productCardImageUrl")
fun setProductCardImageUrl(imageView: ImageView, path: String?) {
    // A null or blank path shows the coming-soon drawable directly instead of issuing a failing
    // request.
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

@BindingAdapter("preferenceCheck")
fun setPreferenceInCart(radioGroup: RadioGroup, preferenceChoice : String?){

    // Unmatched or null choices fall through to same-brand, so one button is always checked.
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
 * Joins every matching source with ":", e.g. sponsored plus past purchase gives
 * "sponsored:past-purchase".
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

    // The result is never empty: with no flags set it is "not-recommended".
    if (recommendationsList.isEmpty()) {
        recommendationsList.add("not-recommended")
    }

    return recommendationsList.joinToString(":")
}

fun ProductModel.getCoordinatesFrom(list: List<ProductModel>): String {
    // Position counts only real products with ids, so headers and other rows don't shift the grid
    // coordinates.
    val filteredList = list.filter { it.isProduct && !it.id.isNullOrEmpty() }
    val productPostion = filteredList.indexOf(this)

    if (productPostion != -1) {
        val utils = Settings.GetSingltone()
        // The uiContext cast throws if it is not an Activity.
        val itemsInARow = Utils.getItemsInARow(utils.uiContext as Activity)
        // Index 5 with 4 items per row gives row 2, slot 2, i.e. "#r02#s02".
        val row = productPostion / itemsInARow + 1
        val position = productPostion % itemsInARow + 1

        val rowStringValue = "%02d".format(row)
        val positionStringValue = "%02d".format(position)

        return "#r" + rowStringValue + "#s" + positionStringValue
    } else {
        // An item not in the filtered list yields an empty string.
        return ""
    }
}

fun ProductModel.getSearch(): String? {
    return if (productModelForAnalytics.search.isNullOrBlank()) { "non-search" } else { productModelForAnalytics.search }
}

fun ProductModel.dealAvailable(): Boolean {
    // A zero price means unavailable, so it overrides offers and BOGO.
    if (this.price == 0.0) return false
    else if (this.offers.isNotEmpty() || this.bogoAvailable) return true
    else return (this.price < (this.originalPrice ?: 0.0))
}

val ProductModel.isProduct: Boolean
    get() = (this.productModelForView.layoutRes ?: this.itemType) == 0

val ProductModel.unavailabilityMessage: String
    get() {
        var messageResource = 0
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        val selectedDeliveryType = DeliveryTypePreferences(Settings.GetSingltone().appContext).getSelectedDeliveryPreferenceType()

        // With the flag off, only a zero price produces a message.
        if(featuresFlagRetriever.channelAndItemAvailabilityEnabled()){
            if(isItemOutOfStock){
                messageResource = R.string.oos_out_of_stock
            }else {
                if(viewType == ProductModel.ViewType.PRODUCT_WITH_CHANNEL_AVAILABILITY){
                    // Delivery type 6 is matched against pickup availability; every other type is
                    // checked for delivery.
                    if(selectedDeliveryType == 6 && !isAvailableForPickup){
                        messageResource = R.string.item_not_offered_for_pickup
                    }else if(selectedDeliveryType != 6 && !isAvailableForDelivery){
                        messageResource = R.string.item_not_offered_for_delivery
                    }
                }
            }
        }else{
            if (price == 0.0) {
                messageResource = R.string.txt_item_not_available
            }
        }

        // Resource id 0 marks "no message", mapping to an empty string.
        return if (messageResource != 0) Settings.GetSingltone().appContext.getString(messageResource) else ""
    }

val ProductModel.unavailabilityMessageForCart: String
    get() {
        var messageResource = 0
        if(itemAvailabilityEnabledForCart){
            if(isItemOutOfStock){
                messageResource = R.string.oos_out_of_stock
            }else{
                val selectedDeliveryType = DeliveryTypePreferences(Settings.GetSingltone().appContext).getSelectedDeliveryPreferenceType()
                // Any item that is not out of stock still gets a not-available message for its
                // delivery type.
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

val ProductModel.unavailabilityMessageVisibilityForCart: Int
    get() = if(viewType != null && viewType != ProductModel.ViewType.NON_SNAP_CART_ITEM && (price == 0.0 || (itemAvailabilityEnabledForCart && isItemOutOfStock))) View.VISIBLE else View.GONE

val ProductModel.unavailabilityMessageVisibility: Int
    get() = if (this.unavailabilityMessage.isEmpty()) View.GONE else View.VISIBLE
