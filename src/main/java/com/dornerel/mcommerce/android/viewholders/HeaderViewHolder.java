/*
 * Holds the views of a list header with a sort bar, results count, filter area and a deals toggle,
 * each looked up once by id when the holder is created. The public fields are left for binding
 * code to show, hide or fill, and the switch and its container are typed so callers can read or
 * set the toggle directly.
 */
package com.dornerel.mcommerce.android.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvBogoMessage;
        private View dividerLine1;

    public View mFilterContainer;
        public SwitchCompat mDealsToggle;
    public ViewGroup mDealsContainer;
        public TextView tvResults;
        private TextView spinnerSort;
        public View sortBar;

    /**
     * Any field stays null if the inflated layout has no view with that id, since findViewById
     * returns null then.
     */
    public HeaderViewHolder(View view) {
            super(view);
            spinnerSort = view.findViewById(R.id.spinnerSort);
            tvBogoMessage = view.findViewById(R.id.tvBogoMessage);
            sortBar = view.findViewById(R.id.sortBar);
            dividerLine1 = view.findViewById(R.id.dividerLine1);
            mFilterContainer = view.findViewById(R.id.filter_container);
            mDealsContainer = view.findViewById(R.id.deals_toggle_container);
            mDealsToggle = view.findViewById(R.id.dealsToggle);
            tvResults = view.findViewById(R.id.tvResults);
        }
}
