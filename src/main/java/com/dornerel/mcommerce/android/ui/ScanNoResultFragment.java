/*
 * Shows a "not found" message after a scan, hides the bottom bar, and sets up a custom action bar
 * titled "Scan" with a cross button while hiding the cart, search and scan menu items. In
 * modify-order mode the message is pushed down by the green patch height plus a margin.
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornerel.mcommerce.android.R;

public class ScanNoResultFragment extends BaseFragment {
    private String mBarCode;

    public void setBarCode(String barCode) {
        mBarCode = barCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_scan_no_result, container, false);
        // The host must be a MainActivity, or this cast throws.
        activity = (MainActivity) getActivity();
        super.initViews(fragmentView);
        TextView tvResult = fragmentView.findViewById(R.id.txt_scan_result);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins are left 25 and top green patch height plus 25, with right and bottom 0.
        // Without this mode the layout's own params are kept.
        if (MainActivity.isInModifyOrderMode()) {
            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.margin_25), getResources().getDimensionPixelSize(R.dimen.green_patch_height) + getResources().getDimensionPixelSize(R.dimen.margin_25), 0, 0);
            tvResult.setLayoutParams(layoutParams);
        }
        tvResult.setText(getString(R.string.scan_not_found));
        activity.showHideBottomBar(false);

        return fragmentView;
    }

    @Override
    void initializePresenter() {
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // With a null menu the item hiding and badge update are skipped, but the action bar is
        // still configured.
        if (menu != null) {
            MenuItem cartItem = menu.findItem(R.id.menu_cart);
            cartItem.setVisible(false);
            MenuItem searchItem = menu.findItem(R.id.menu_search);
            searchItem.setVisible(false);
            MenuItem scanItem = menu.findItem(R.id.menu_scan);
            scanItem.setVisible(false);
            showOrHideBadge();
        }
        ActionBarProperties actionBarProperties = new ActionBarProperties(View.VISIBLE, View.GONE, View.GONE, "Scan");
        actionBarProperties.setCrossButtonVisible(true);
        showCustomActionBar(true, this, null, actionBarProperties);
    }
}
