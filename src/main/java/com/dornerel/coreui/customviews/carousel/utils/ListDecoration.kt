package com.dornerel.coreui.customviews.carousel.utils

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds space between list items: horizontalSpace after every item but the last, verticalSpace
 * below every item but the last. Both are dimension resources; 0 means no space on that axis.
 */
class ListDecoration(@DimenRes private val horizontalSpace: Int, @DimenRes private val verticalSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Only the last item gets no spacing, so no space trails the list in either direction.
        val isLast = position == state.itemCount - 1
        val resources = view.context.resources
        if (horizontalSpace != 0 && !isLast) {
            // The size is read from resources on each call, so it follows the current
            // configuration.
            outRect.right = resources.getDimensionPixelSize(horizontalSpace)
        }
        if (verticalSpace != 0 && !isLast) {
            outRect.bottom = resources.getDimensionPixelSize(verticalSpace)
        }
    }
}
