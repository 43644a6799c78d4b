package com.dornerel.mcommerce.android.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.util.ProductSwipeHelper

/**
 * Swipe helper of a list whose rows offer no underlay buttons unless a subclass adds them: a swiped
 * row slides back in place.
 */
abstract class SwipeHelper(context: Context, recyclerView: RecyclerView) : ProductSwipeHelper(context, recyclerView) {
    /**
     * No buttons are added, so a swipe reveals nothing and the row slides back.
     */
    override fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>
    ) {
    }
}
