/*
 * Mutable header settings: no divider and resizing by default, with an optional layout resource
 * and binding callback.
 */
package com.dornerel.pharmacy.model

import androidx.databinding.ViewDataBinding

data class HeaderView(
    var showDivider: Boolean =  false,
    var resize: Boolean = true,
    var layoutRes : Int? = null,
    var binder : ((ViewDataBinding)->Unit)? = null)
