package com.dornerel.mcommerce.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.Banner;

/**
 * Shown when the chosen store belongs to another banner: tells the user so and offers that
 * banner's app, opening it when it is installed and its store page otherwise. Everything it shows
 * comes from the arguments that BaseFragment.openBannerMismatchFragment builds.
 */
public class BrandMismatchFragment extends BaseFragment implements View.OnClickListener {

    private String newBanner;
    private boolean isPackageExist;
    private boolean isFromFulfillmentBar;
    private Button crossBannerButton;
    private ImageView closeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.brand_mismatch_fragment, container, false);
        initViews(v);
        return v;
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // Missing arguments read as an empty bundle: the texts are null, the flags are false and
        // newBanner is null, so the banner button does nothing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        newBanner = args.getString("newBanner");
        // This flag alone does not open the app; openBannerApp still needs a launch intent for the
        // package.
        isPackageExist = args.getBoolean("isPackageExist");
        isFromFulfillmentBar = args.getBoolean("isFromFulfillmentBar");

        ((TextView) v.findViewById(R.id.tvBrandMismatchTitle)).setText(args.getString("brandMismatchTitleText"));
        ((TextView) v.findViewById(R.id.tvBrandMismatchBody)).setText(args.getString("bodytext"));
        // The button's text and purpose come from the caller's "buttontext".
        crossBannerButton = v.findViewById(R.id.btnCrossBanner);
        crossBannerButton.setText(args.getString("buttontext"));
        InstrumentationCallbacks.setOnClickListenerCalled(crossBannerButton, this);

        closeButton = v.findViewById(R.id.ivBrandMismatchClose);
        // The cross is offered only when the caller lets the user stay on this banner.
        closeButton.setVisibility(args.getBoolean("SHOW_CROSS_BUTTON", true) ? View.VISIBLE : View.GONE);
        // The click listener is set even when the cross is hidden; a GONE view receives no taps.
        InstrumentationCallbacks.setOnClickListenerCalled(closeButton, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCrossBanner) {
            openBannerApp();
        } else if (v.getId() == R.id.ivBrandMismatchClose) {
            onBackPressed();
        }
    }

    /**
     * Opens the other banner's app when it is installed, else its store page (the Play Store app
     * first, the web page when no app handles market links).
     */
    private void openBannerApp() {
        // Without a banner name there is no package to open.
        if (newBanner == null) return;
        String packageId = new Banner(newBanner).getPackageId();
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // activity, so the store page opens then.
        Intent launchIntent = isPackageExist ? activity.getPackageManager().getLaunchIntentForPackage(packageId) : null;
        if (launchIntent != null) {
            startActivity(launchIntent);
            return;
        }
        try {
            // market links are handled by a store app; with none installed this throws
            // ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId)));
        } catch (ActivityNotFoundException anfe) {
            // Fallback to the store's web page in a browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each item is looked up before it is hidden, because a menu may lack any of them.
        if (menu.findItem(R.id.menu_cart) != null) menu.findItem(R.id.menu_cart).setVisible(false);
        if (menu.findItem(R.id.menu_search) != null) menu.findItem(R.id.menu_search).setVisible(false);
        if (menu.findItem(R.id.menu_scan) != null) menu.findItem(R.id.menu_scan).setVisible(false);
        // Opened from the fulfillment bar the screen keeps the home bars; otherwise it stands alone.
        if (activity != null && !isFromFulfillmentBar) {
            // false hides the bottom bar.
            activity.showHideBottomBarWhenRequired(false);
        }
    }
}
