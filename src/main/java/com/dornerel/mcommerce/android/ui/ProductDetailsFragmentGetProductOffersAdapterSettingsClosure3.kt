/*
 * Adapter action for the product offers settings that takes any RecyclerView adapter and leaves it
 * untouched.
 */
package com.dornerel.mcommerce.android.ui

import androidx.recyclerview.widget.RecyclerView

internal object ProductDetailsFragmentGetProductOffersAdapterSettingsClosure3 : (RecyclerView.Adapter<*>) -> Unit {
    override fun invoke(it: RecyclerView.Adapter<*>) {
        // empty adapter action
    }
}
