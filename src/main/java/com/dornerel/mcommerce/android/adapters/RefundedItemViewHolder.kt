package com.dornerel.mcommerce.android.adapters

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.databinding.RefundedItemLayoutBinding
import com.dornerel.mcommerce.android.model.MissingItem

class RefundedItemViewHolder(private val binding: RefundedItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MissingItem) {
        binding.item = item
        // Bound now so a recycled row never shows the previous item while it is measured.
        binding.executePendingBindings()
    }
}
