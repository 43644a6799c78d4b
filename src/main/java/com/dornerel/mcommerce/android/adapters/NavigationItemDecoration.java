/*
 * Adds vertical spacing above and below the first drawer item in a RecyclerView, using the
 * adapter's view type to recognise it. Every other row gets no offset.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public class NavigationItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;

    public NavigationItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position

        // Pad only the first regular item, right after the header
        if (position == 1 && parent.getAdapter().getItemViewType(position) == 1) {
            // getDimension returns pixels as a float, which the cast truncates. With an empty
            // list, position 1 is the footer (type 2), so no padding is added.
            outRect.top = (int) context.getResources().getDimension(R.dimen.padding_8);
            outRect.bottom = (int) context.getResources().getDimension(R.dimen.padding_8);
        }

    }
}
