package com.dornerel.mcommerce.android.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

/**
 * An expandable list that does not scroll by itself: it takes the full height of its rows, so it
 * can sit inside a scrolling screen (the product details page).
 */
public class NonScrollExpandableListView extends ExpandableListView {

    public NonScrollExpandableListView(Context context) {
        super(context);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 (536870911) fits in the 30 size bits of a MeasureSpec, whose top
        // two bits hold the mode. AT_MOST with that size lets every row measure at full height.
        int heightMeasureSpecCustom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // The layout height becomes the full measured height, so the enclosing scroll view
            // lays out the whole list.
            params.height = getMeasuredHeight();
        }
    }
}
