package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.databinding.MissingItemLayoutBinding
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel

/**
 * Adapter for the items of an order that can be reported missing; each row shares the details
 * view model, which keeps the selection.
 */
class MissingItemAdapter(private val viewModel: RefundOrderDetailsViewModel) :
    BaseCustomAdapter<MissingItem>() {

    override fun getItemViewHolder(parent: ViewGroup): MissingItemViewHolder {
        val binding: MissingItemLayoutBinding =
            MissingItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MissingItemViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MissingItemViewHolder) {
            holder.bind(items[position] as MissingItem, position, viewModel)
        }
    }
}
