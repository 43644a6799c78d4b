package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.Banner;

/**
 * Tells the shopper that the address or zip code belongs to another banner and offers that
 * banner's app: opened when installed, otherwise its store page.
 * Arguments (set by BaseFragment.openBannerMismatchFragment): brandMismatchTitleText, bodytext,
 * buttontext, newBanner, isFromFulfillmentBar, isPackageExist, SHOW_CROSS_BUTTON.
 */
public class BrandMismatchFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.brand_mismatch_fragment, container, false);
        initViews(view);
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.brand_mismatch_title)).setText(arguments.getString("brandMismatchTitleText", ""));
        ((TextView) view.findViewById(R.id.brand_mismatch_body)).setText(arguments.getString("bodytext", ""));
        Button button = view.findViewById(R.id.brand_mismatch_button);
        button.setText(arguments.getString("buttontext", ""));
        final String newBanner = arguments.getString("newBanner", "");
        button.setOnClickListener(v -> activity.launchOtherApps(new Banner(newBanner).getPackageId(), activity));
        View close = view.findViewById(R.id.brand_mismatch_close);
        close.setVisibility(arguments.getBoolean("SHOW_CROSS_BUTTON", true) ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> onBackPressed());
        return view;
    }
}
