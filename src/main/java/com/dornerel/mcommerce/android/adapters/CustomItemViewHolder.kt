/*
 * Runs a CustomViewItem's binder, if set, on the held binding and applies bindings at once; the
 * holder is marked non-recyclable.
 */
package com.dornerel.mcommerce.android.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class CustomItemViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        setIsRecyclable(false)
    }
    fun bind(item : CustomViewItem) {
        item.binder?.invoke(binding)
        binding.executePendingBindings()
    }
}
