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
)
