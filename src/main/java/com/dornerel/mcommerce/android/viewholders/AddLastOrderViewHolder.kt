/*
 * Binds a purchase history view model and the landing fragment into the "add last order" button
 * layout. The button text and color come from the view model, and the whole layout is hidden when
 * no last order is available.
 */
package com.dornerel.mcommerce.android.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.AddAllButtonLayoutBinding
import com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM
import com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel

class AddLastOrderViewHolder(val binding: AddAllButtonLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: PurchaseHistoryViewModel,
        fragment: ShopByHistoryLandingFragmentMVVM
    ) {
        binding.viewModel = item
        binding.fragment = fragment
        binding.btnAddLastOrder.text =
            item.getLastOrderText()
        binding.btnAddLastOrder.setBackgroundColor(item.getLastOrderBackground())
        binding.addLastOrderLayout.visibility =
            if (item.isLastOrderAvailable()) View.VISIBLE else View.GONE
        // Applies bindings now rather than on the next frame, so a recycled row does not briefly
        // show the previous item's state.
        binding.executePendingBindings()
    }

}
