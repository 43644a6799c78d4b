/*
 * Supplies the rows for the list of refunded items. Each row inflates RefundedItemLayoutBinding
 * and is bound from the matching MissingItem in the base adapter's items.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.RefundedItemLayoutBinding
import com.dornerel.mcommerce.android.model.MissingItem

/**
 * Adapter for the refunded items shown on the refund confirmation.
 */
class RefundConfirmationAdapter:
    BaseCustomAdapter<MissingItem>() {

    override fun getItemViewHolder(parent: ViewGroup): RefundedItemViewHolder {
        val binding: RefundedItemLayoutBinding =
            RefundedItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return RefundedItemViewHolder(binding)
    }

    /**
     * Holders of any other type are skipped, and the cast throws if the entry at that position is
     * not a MissingItem.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RefundedItemViewHolder) {
            holder.bind(items[position] as MissingItem)
        }
    }
}
