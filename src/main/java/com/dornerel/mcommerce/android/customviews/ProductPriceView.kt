/*
 * Data binding calls these adapters when a layout sets the matching app: attributes on a
 * ProductPriceView, copying each value onto the view's property. Both visibility adapters write
 * the same approx-label property and differ only in how false hides it.
 */
package com.dornerel.mcommerce.android.customviews

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Binding adapter methods to initialize bind the values to ProductPriceView
 */

@BindingAdapter("app:price")
fun bindPrice(view: ProductPriceView, value: Double?) {
    view.price = value
}

@BindingAdapter("app:originalPrice")
fun bindOriginalPrice(view: ProductPriceView, value: Double?) {
    view.originalPrice = value
}

@BindingAdapter("app:priceUnit")
fun bindPriceUnit(view: ProductPriceView, value: String?) {
    view.priceUnit = value
}

@BindingAdapter("app:approxLabelVisibility")
fun setVisibility(view: ProductPriceView, value: Boolean) {
    view.approxLabelVisibility = if (value) View.VISIBLE else View.GONE
}

@BindingAdapter("app:approxLabelVisibility_Inv")
fun setInvisible(view: ProductPriceView, value: Boolean) {
    // False yields INVISIBLE, so the hidden label still keeps its space in the layout, whereas
    // GONE removes it.
    view.approxLabelVisibility = if (value) View.VISIBLE else View.INVISIBLE
}
