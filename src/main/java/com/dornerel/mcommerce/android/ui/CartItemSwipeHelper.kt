/*
 * Supplies the swipe-revealed action buttons for cart rows. Each swiped row gets one delete
 * button. Clicking it asks the list's adapter to remove the item at the clicked position from the
 * view model's cart list.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.CartFragmentBinding
import com.dornerel.mcommerce.android.util.ProductSwipeHelper

class CartItemSwipeHelper(
    private val fragment: CartFragment,
    private val binding: CartFragmentBinding,
    context: Context,
    recyclerView: RecyclerView
) :
    ProductSwipeHelper(context, recyclerView) {
    override fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>
    ) {
        underlayButtons.add(UnderlayButton(fragment.activity,
            R.drawable.delete,
            Color.parseColor("#FF3C30"),
            object : UnderlayButtonClickListener {
                override fun onClick(pos: Int) {
                    (binding.cartItems.adapter as? ProductAdapter)?.removeItem(fragment.viewModel.cartList, pos)
                }
            }
        ))
    }
}
