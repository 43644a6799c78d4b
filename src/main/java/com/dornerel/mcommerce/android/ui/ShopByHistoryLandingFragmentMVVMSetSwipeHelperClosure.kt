/*
 * Gives each row of a product RecyclerView one delete button that a swipe reveals, on behalf of
 * ShopByHistoryLandingFragmentMVVM. A button click removes the row through the outer fragment,
 * lowers the view model's productCount by one and notifies the bound item-count text. The outer
 * fragment supplies the activity for the button and owns both the list and the view model.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.ProductSwipeHelper

class ShopByHistoryLandingFragmentMVVMSetSwipeHelperClosure(
    private val outer: ShopByHistoryLandingFragmentMVVM,
    context: Context,
    view: RecyclerView
) : ProductSwipeHelper(context, view) {
    /**
     * Called per swiped row; it appends one button, whatever the viewHolder.
     */
    override fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<UnderlayButton>
    ) {
        underlayButtons.add(
            UnderlayButton(
                outer.activity,
                R.drawable.delete,
                Color.parseColor("#FF3C30"),
                object : UnderlayButtonClickListener {
                    // pos comes from the swipe helper. The count drops by one on each click with
                    // no lower bound; for example, 3 becomes 2.
                    override fun onClick(pos: Int) {
                        outer.removeItem(pos)
                        outer.mViewModel.productCount -= 1
                        // The item-count text is notified, or the view will not refresh.
                        outer.mViewModel.notifyPropertyChanged(
                            BR.itemCountText
                        )
                        // TODO: If item is on cart, remove it from cart
                    }
                }
            ))
    }
}
