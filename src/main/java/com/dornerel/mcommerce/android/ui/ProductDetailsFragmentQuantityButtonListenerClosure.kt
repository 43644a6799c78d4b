/*
 * Handles the product-details quantity control: plus and minus taps edit the quantity field,
 * checkQuantityUpdate commits the chosen quantity to the product, and addItemToCart performs the
 * first add. All methods share fragment.viewModel.product, whose quantity, oldQuantity and
 * actionName they read and overwrite, and the static AbandonedCartAnalytics list, total and
 * counter. The actionName written by a tap or a delete is read later by checkQuantityUpdate to
 * choose the analytics action. Every programmatic setText on the quantity field is preceded by
 * raising programmaticallyUpdateQty, except the one in addItemToCart.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageView

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.widget.CustomButton
import java.math.RoundingMode

class ProductDetailsFragmentQuantityButtonListenerClosure(val fragment: ProductDetailsFragment) : CustomButton.CustomButtonInterface {

    /**
     * Does nothing unless condition accepts the current field quantity; otherwise it records
     * actionName, switches the layout to the edit field and writes the value newQuantity derives
     * from the old one.
     */
    private fun onIncDecButtonClick(
        condition: (quantity: Float) -> Boolean,
        newQuantity: (quantity: Float) -> Float, actionName: String
    ) {
        val oldQuantity = fragment.getCurrentQuantity()
        if (condition(oldQuantity)) {
            fragment.viewModel.product.actionName = actionName
            fragment.quantityButtonLayout?.showNextView(fragment.quantityEditText)
            fragment.viewModel.programmaticallyUpdateQty = true
            // Rounded to the three decimals the field takes, so whole counts show as "3" and a
            // weighed 2.1 less one as "1.1".
            fragment.quantityEditText?.setText(newQuantity(oldQuantity).toBigDecimal().setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())

            // Removing before reposting restarts the 500 ms delay on every tap, so the checker
            // runs once, 500 ms after the last accepted tap.
            fragment.animationHandler.removeCallbacks(fragment.buttonClickChecker)
            fragment.animationHandler.postDelayed(fragment.buttonClickChecker, 500)
        }
    }

    override fun onPlusButtonClick() {
        // The "add_quantity" action name is what checkQuantityUpdate later maps to
        // CART_ADD_QUANTITY.
        onIncDecButtonClick(
            ProductDetailsFragmentQuantityButtonListenerOnPlusButtonClickClosure1x1(this),
            ProductDetailsFragmentQuantityButtonListenerOnPlusButtonClickClosure1x2,
            "add_quantity"
        )
    }

    override fun updateViewOnAnimationEnd() {
        // The add button view is shown only when the quantity truncates to zero, so a quantity of
        // 0.5 still counts as empty here.
        fragment.quantityButtonLayout?.hideAddButtonView(if (fragment.viewModel.product.quantity.toInt() == 0) View.VISIBLE else View.GONE)
        // Plus is disabled only on exact equality with the maximum as a float, for example
        // quantity 10f with a maximum of 10.
        fragment.quantityButtonLayout?.findViewById<Button>(R.id.btnPlus)?.isEnabled =
            fragment.viewModel.product.quantity != fragment.viewModel.getMaxItemInCart().toFloat()
    }

    override fun onMinusButtonClick() {
        // "remove_quantity" maps to CART_REMOVE_QUANTITY in checkQuantityUpdate.
        onIncDecButtonClick(
            ProductDetailsFragmentQuantityButtonListenerOnMinusButtonClickClosure1x1,
            ProductDetailsFragmentQuantityButtonListenerOnMinusButtonClickClosure1x2,
            "remove_quantity"
        )
    }

    override fun nonEditableEditTextClick() {
        fragment.quantityButtonLayout?.showEditView(fragment.quantityEditText)
    }

    override fun updateServerFromInterface(
        prodObj: ProductObject,
        view: View,
        animate: Boolean,
        showProgress: Boolean,
        updateItemNWHandler: CustomButton.UpdateItemNWHandler
    ) {
        // The view, animate and showProgress arguments are ignored; only the product and handler
        // reach modifyMyCart.
        fragment.modifyMyCart(prodObj, updateItemNWHandler)
    }

    override fun getProductId(): String? {
        return fragment.viewModel.product.productId
    }

    override fun checkQuantityUpdate(isUpdateMode: Boolean) {
        // Truncated to an int, so every comparison below uses whole units of the cart quantity.
        val cartQty = fragment.viewModel.product.quantity.toInt()
        val selectedQuantity = fragment.getCurrentQuantity()
        // Cap at the cart maximum only when the selection grows beyond both the maximum and the current cart quantity
        val newQuantity = if (selectedQuantity > fragment.viewModel.getMaxItemInCart() && selectedQuantity > cartQty) {
            // Example: maximum 10, cart 4, selected 12 gives 10; selected 12 with cart 15 stays
            // 12.
            fragment.viewModel.getMaxItemInCart().toFloat()
        } else {
            selectedQuantity
        }

        val modifyToDelete = newQuantity == 0f
        // These two flags are exact complements; a delete also counts as a change whenever the
        // truncated cart quantity is nonzero.
        val modifyToOld = newQuantity == fragment.viewModel.product.quantity.toInt().toFloat()
        val modifyToNew = newQuantity != fragment.viewModel.product.quantity.toInt().toFloat()
        val product = fragment.viewModel.product
        if (modifyToDelete) {
            AbandonedCartAnalytics.productList.remove(product.productId)
            // Runs before quantity is zeroed, because the product's current quantity is used to
            // reduce the total.
            AbandonedCartAnalytics.totalCartValue -= product.price * product.quantity
            product.oldQuantity = 0f
            product.quantity = 0f
            product.actionName = "remove_cart"
        } else if (modifyToNew) {
            // Saved before the overwrite so the previous quantity stays available on the product.
            product.oldQuantity = product.quantity
            product.quantity = newQuantity.toFloat()
            fragment.viewModel.programmaticallyUpdateQty = true
            fragment.quantityEditText?.setText(product.quantity.toInt().toString())
            fragment.updateAlphaPlusButton()
        }
        // Incremented on every commit, whether or not the quantity changed.
        AbandonedCartAnalytics.sequentialCounter++
        fragment.quantityButtonLayout?.updateItem(fragment.viewModel.product, null, false, modifyToDelete, isUpdateMode, modifyToDelete || modifyToNew, fragment.quantityEditText)
        // A delete announces "Item Removed", an unchanged quantity announces "No changes made",
        // and a change makes no announcement, but focus always moves to the add button.
        if (fragment.quantityAddButton != null) {
            if (modifyToDelete) {
                fragment.quantityAddButton?.announceForAccessibility("Item Removed")
            } else if (modifyToOld) {
                fragment.quantityAddButton?.announceForAccessibility("No changes made")
            }
            fragment.quantityAddButton!!.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            fragment.quantityAddButton!!.requestFocus()
            fragment.quantityAddButton!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        // ADOBE ANALYTICS:
        var action: AnalyticsAction? = null
        // "cart_add" from addItemToCart, and any other name, falls through to the verbose log and
        // reports nothing.
        if (fragment.viewModel.product.actionName.equals("remove_cart", ignoreCase = true)) {
            action = AnalyticsAction.CART_REMOVE_ITEM_NEW
        } else if (fragment.viewModel.product.actionName.equals("add_quantity", ignoreCase = true)) {
            action = AnalyticsAction.CART_ADD_QUANTITY
        } else if (fragment.viewModel.product.actionName.equals("remove_quantity", ignoreCase = true)) {
            action = AnalyticsAction.CART_REMOVE_QUANTITY
        } else {
            LogAdapter.verbose("AdobeAnalytics", fragment.viewModel.product.actionName + " is not tracked or not required!")
        }
        if (action != null) {
            // Uses the selected quantity, not the capped one: selected 3, cart 5, price 2 changes
            // the total by -4.
            AbandonedCartAnalytics.totalCartValue += (selectedQuantity - cartQty).toDouble() * fragment.viewModel.product.price

            // Report objects
            val objects =
                AnalyticsReporter.mapWith(DataKeys.PRODUCT, fragment.viewModel.product)
            // The product position is only reported when the fragment knows its grid position.
            if (fragment.gridPosition != null) {
                objects[DataKeys.PRODUCT_POSITION] = fragment.gridPosition!!
            }
            AnalyticsReporter.reportAction(action, objects)
        } else {
            LogAdapter.verbose("AdobeAnalytics", "No action found or required!")
        }
    }

    override fun addItemToCart(view: View, updateItemNWHandler: CustomButton.UpdateItemNWHandler) {
        val qty = fragment.viewModel.getQuantityToAdd()
        val product = fragment.viewModel.product
        // Coming from a last order with a nonzero quantity keeps that quantity; otherwise the view
        // model's add quantity is used.
        product.oldQuantity = if (fragment.isFromLastOrder && product.quantity != 0f) product.quantity else qty.toFloat()
        product.quantity = product.oldQuantity
        product.actionName = "cart_add"

        // ADOBE ANALYTICS
        AbandonedCartAnalytics.productList.add(0, fragment.viewModel.product.productId)
        // Adds one unit's price whatever the quantity, so adding 3 at price 2 raises the total by
        // 2.
        AbandonedCartAnalytics.totalCartValue += fragment.viewModel.product.price.toDouble()

        // Report objects
        val objects = AnalyticsReporter.mapWith(DataKeys.PRODUCT, fragment.viewModel.product)
        if (fragment.gridPosition != null) {
            objects[DataKeys.PRODUCT_POSITION] = fragment.gridPosition!!
        }

        // Report action
        AnalyticsReporter.reportAction(
            AnalyticsAction.ADD_TO_CART_NEW,
            objects
        )
        AbandonedCartAnalytics.sequentialCounter++
        fragment.modifyMyCart(fragment.viewModel.product, updateItemNWHandler)
        if (fragment.quantityAddButton != null) {
            fragment.quantityAddButton!!.announceForAccessibility("Item Added")
            fragment.quantityAddButton!!.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            fragment.quantityAddButton!!.requestFocus()
            fragment.quantityAddButton!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        fragment.quantityEditText?.setText(fragment.viewModel.product.quantity.toInt().toString())

        fragment.viewModel.updateProductSubstitution()
        // Nothing animates if the fragment is not attached to an activity.
        fragment.activity?.makeFlyAnimation(
            fragment.requireView().findViewById<ImageView>(R.id.imageProductCopy),
            fragment.quantityAddButton
        )
    }
}
