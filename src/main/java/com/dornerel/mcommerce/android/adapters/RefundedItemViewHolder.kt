package com.dornerel.mcommerce.android.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.RefundedItemLayoutBinding
import com.dornerel.mcommerce.android.model.MissingItem

/**
 * A refunded item row of the refund confirmation.
 */
class RefundedItemViewHolder(private val binding: RefundedItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MissingItem) {
        binding.item = item
        // Applies the item now rather than on the next frame, so the row is sized with its data.
        binding.executePendingBindings()
    }
}
