package com.dornerel.mcommerce.android.model

import androidx.databinding.ViewDataBinding

/**
 * Per-item view settings; a null layoutRes lets isProduct fall back to the model's itemType.
 */
data class ProductModelForView(
    var showDivider: Boolean = false,
    var resize: Boolean = true,
    var layoutRes: Int?= null,
    var binder: ((ViewDataBinding) -> Unit)? = null
) {
    /**
     * Whether the row is a list footer rather than a header.
     */
    var isFooter: Boolean = false

    constructor(isFooter: Boolean, layoutRes: Int?, binder: ((ViewDataBinding) -> Unit)?) :
            this(layoutRes = layoutRes, binder = binder) {
        this.isFooter = isFooter
    }
}
