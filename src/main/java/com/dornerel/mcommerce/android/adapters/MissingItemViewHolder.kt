/*
 * Binds one missing item, its position and the shared refund view model into the data-binding row
 * layout, then applies them at once.
 */
package com.dornerel.mcommerce.android.adapters

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.databinding.MissingItemLayoutBinding
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel

class MissingItemViewHolder(private val binding: MissingItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MissingItem, position: Int, viewModel: RefundOrderDetailsViewModel) {
        binding.also {
            it.item = item
            it.position = position
            it.viewModel = viewModel
            // Executing now applies this bind's values immediately instead of on the next frame,
            // so a recycled row does not show the previous item's data.
            binding.executePendingBindings()
        }
    }
}
