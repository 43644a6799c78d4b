/*
 * Pairs an optional layout resource with a callback that fills its binding.
 */
package com.dornerel.mcommerce.android.adapters

import androidx.databinding.ViewDataBinding

data class CustomViewItem (
    var layoutRes : Int? = null,
    var binder: ((ViewDataBinding) -> Unit)? = null
) : ListItemBase
