/*
 * Callbacks through which product rows hand user actions to their host: quantity changes, the
 * sign-in gate, substitution and note updates answered through callbacks, and item removal.
 */
package com.dornerel.mcommerce.android.adapters

import android.widget.RadioGroup
import com.dornerel.coreui.customviews.StepperView
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Listener for actions on product items.
 */
interface ProductListener {
    fun onQuantityUpdate(
        stepper: StepperView?, products: List<ProductModel?>?,
        productModel: ProductModel?, quantity: Int, position: Int
    )

    val isSignInRequired: Boolean
    /**
     * Passing true to onResponse accepts the change; passing false makes the cart row revert its
     * checkbox.
     */
    fun onNoSubsValueChange(
        checked: Boolean,
        productModel: ProductModel, onResponse: (Boolean) -> Unit
    )

    fun onSaveNotes(
        radioGroup: RadioGroup, productModel: ProductModel, newComment: String?,
        onSuccess: () -> Unit
    )

    fun onItemRemoved(products: List<ProductModel?>?, position: Int)
}
