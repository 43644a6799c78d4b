package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.MissingItemLayoutBinding
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel

/**
 * The items of an order the customer can report missing; the header, footer and payment rows are
 * CustomViewItems of the view model's list.
 */
class MissingItemAdapter(private val viewModel: RefundOrderDetailsViewModel) :
    BaseCustomAdapter<MissingItem>() {

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MissingItemViewHolder(MissingItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Only MissingItemViewHolder rows are bound here. Their position must hold a MissingItem, or
     * the cast throws.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MissingItemViewHolder) {
            holder.bind(items[position] as MissingItem, position, viewModel)
        }
    }
}
