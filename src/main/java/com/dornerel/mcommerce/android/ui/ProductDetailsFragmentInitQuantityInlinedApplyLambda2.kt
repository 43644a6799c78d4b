/*
 * Caps typed quantities at the per-product maximum and passes every resulting text to the view
 * model. beforeTextChanged keeps the old text so that an unchanged value is not rechecked. The
 * view model's programmaticallyUpdateQty flag skips the check for one edit and is cleared after
 * each edit.
 */
package com.dornerel.mcommerce.android.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.dornerel.mcommerce.android.util.Settings

class ProductDetailsFragmentInitQuantityInlinedApplyLambda2 internal constructor(private val editText: EditText, private val fragment: ProductDetailsFragment): TextWatcher {
    var prevQty: String? = null
    override fun afterTextChanged(editable: Editable) {
        val maxQty = Settings.getMaxQtyByProductId(fragment.viewModel.product.productId)
        if (!fragment.viewModel.programmaticallyUpdateQty) {
            val qtyCurrent = fragment.quantityEditText?.text.toString()
            val qtyPrev = prevQty?.trim()?.toString()
            if( qtyCurrent != qtyPrev && !editable.toString().isBlank() ) {
                var value = editable.toString().trim().toFloatOrNull()
                if (value == null)
                    value = 0f
                // Example: with a maximum of 10, typing 25 compares greater, so the field is
                // rewritten to the maximum and the cursor is put at its end. Unparsable text
                // counts as 0 and is never capped.
                if (value.compareTo(maxQty) > 0) {
                    fragment.quantityEditText?.setText(maxQty.toString())
                    fragment.quantityEditText?.text?.length?.let {
                        fragment.quantityEditText?.setSelection(it)
                    }
                }
            }
        }
        fragment.viewModel.programmaticallyUpdateQty = false
        fragment.viewModel.updateLocalQuantity(editText.text.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        prevQty = s?.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
