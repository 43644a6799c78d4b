/*
 * Supplies the swipe actions for cart rows: when ProductSwipeHelper asks a swiped row for its
 * underlay buttons, it gets a single red delete button. Tapping that button treats the row as an
 * ItemCartViewHolder and asks it to remove the item at the tapped position.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.ProductSwipeHelper
import com.dornerel.mcommerce.android.viewholders.ItemCartViewHolder

class PLMyShoppingCartFragmentMVVMInitViewsClosure3(private val owner: PLMyShoppingCartFragmentMVVM, context: Context, recycler: RecyclerView?) :
    ProductSwipeHelper(context, recycler) {
    override fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<ProductSwipeHelper.UnderlayButton?>
    ) {
        underlayButtons.add(
            ProductSwipeHelper.UnderlayButton(
                owner.getActivity() as Context?, R.drawable.delete,
                Color.parseColor("#FF3C30"),
                object : ProductSwipeHelper.UnderlayButtonClickListener {
                    // owner.adapter is read at tap time, so the removal uses whatever adapter is
                    // current then, and the cast throws if the row is not an ItemCartViewHolder.
                    override fun onClick(pos: Int) {
                        (viewHolder as ItemCartViewHolder).removeFromCart(pos, null, owner.adapter)
                    }
                }
            )
        )
    }
}
