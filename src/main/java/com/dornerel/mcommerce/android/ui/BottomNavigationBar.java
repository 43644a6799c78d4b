package com.dornerel.mcommerce.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dornerel.mcommerce.android.R;

/**
 * Bottom navigation bar of the main screen: one row of tabs in mItemContainer. Selecting a tab
 * from code (selectTabAtPosition) only moves the highlight; a tap also tells the listener so the
 * activity opens the tab's screen.
 */
public class BottomNavigationBar extends LinearLayout {

    /**
     * These positions index TITLES, ICONS and TAB_IDS and the children of mItemContainer, so all
     * four must keep the same order.
     */
    public static final int BNB_HOME_ITEM_POSITION = 0;
    public static final int BNB_SAVINGS_ITEM_POSITION = 1;
    public static final int BNB_SCAN_ITEM_POSITION = 2;
    public static final int BNB_DELIVERY_ITEM_POSITION = 3;

    /**
     * Tab titles and icons, in position order.
     */
    private static final int[] TITLES = {R.string.bnb_home, R.string.bnb_savings, R.string.bnb_scan, R.string.bnb_delivery};
    private static final int[] ICONS = {R.drawable.ic_bnb_home, R.drawable.ic_bnb_savings, R.drawable.ic_bnb_scan, R.drawable.ic_bnb_delivery};

    public LinearLayout mItemContainer;
    private OnTabSelectedListener listener;
    /**
     * This is -1 until the constructor selects home. After that it always holds a valid position,
     * because an out-of-range selection returns before the field is set.
     */
    private int currentPosition = -1;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mItemContainer = new LinearLayout(context);
        mItemContainer.setId(R.id.bnb_item_container);
        mItemContainer.setOrientation(HORIZONTAL);
        mItemContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar_color));
        addView(mItemContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < TITLES.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            // TAB_IDS is declared further down, but as a static field it is set when the class
            // loads, before any constructor runs.
            item.setId(TAB_IDS[i]);
            item.setText(TITLES[i]);
            item.setGravity(Gravity.CENTER);
            item.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[i], 0, 0);
            // This converts 6 dp to pixels; at density 2.0 it gives 12 px above and below.
            int padding = (int) (6 * getResources().getDisplayMetrics().density);
            item.setPadding(0, padding, 0, padding);
            item.setOnClickListener(v -> {
                // A tap first moves the highlight, then tells the listener. A tap on the tab
                // already selected still calls the listener.
                selectTabAtPosition(position, true);
                if (listener != null) listener.onTabSelected(position);
            });
            // Width 0 with weight 1 gives each of the four tabs a quarter of the row.
            mItemContainer.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Home starts highlighted without calling the listener, which cannot be set before the
        // constructor returns.
        selectTabAtPosition(BNB_HOME_ITEM_POSITION, false);
    }

    private static final int[] TAB_IDS = {R.id.bnb_home, R.id.bnb_savings, R.id.bnb_scan, R.id.bnb_delivery};

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Highlights the tab at position (animate is the screens' animation flag; the highlight moves
     * at once). Positions outside the bar are ignored.
     */
    public void selectTabAtPosition(int position, boolean animate) {
        // The child count is the bound, so the check stays correct if tabs are added.
        if (position < 0 || position >= mItemContainer.getChildCount()) {
            return;
        }
        currentPosition = position;
        // Every tab is restyled, so exactly one tab ends up selected whatever was selected before.
        for (int i = 0; i < mItemContainer.getChildCount(); i++) {
            TextView item = (TextView) mItemContainer.getChildAt(i);
            item.setSelected(i == position);
            item.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.bnb_selected_color : R.color.bnb_unselected_color));
        }
    }

    public int getCurrentTabPosition() {
        return currentPosition;
    }

    public void showBar() {
        setVisibility(View.VISIBLE);
    }

    public void hideBar() {
        setVisibility(View.GONE);
    }
}
