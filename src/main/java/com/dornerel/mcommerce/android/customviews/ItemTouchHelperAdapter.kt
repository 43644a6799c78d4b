/*
 * Callbacks an adapter implements for dismissing an item, moving one between positions with a
 * Boolean result, and pending removal.
 */
package com.dornerel.mcommerce.android.customviews

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperAdapter {
    fun onItemDismiss(position: Int, recyclerView: RecyclerView)
    fun onItemMove(recyclerView: RecyclerView, fromPosition: Int, toPosition: Int): Boolean
    fun pendingRemoval(position: Int)
}
