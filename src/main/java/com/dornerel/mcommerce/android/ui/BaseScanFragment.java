/*
 * Base for barcode-scanning screens. It wires the torch and cancel buttons, hides the bottom bar,
 * and starts the camera once the camera permission is granted, asking for it otherwise.
 * processScannedBarcode handles a scan only while isScannerActive is true and clears the flag at
 * once, so repeated detections are dropped until reactivateScanner posts the flag back to true
 * after a delay. A handled code is padded to 13 characters, adjusted for some formats and looked
 * up in the catalog at the user's store. A priced result opens product info; anything else opens a
 * search screen showing no results. Subclasses own the camera and the torch.
 */
package com.dornerel.mcommerce.android.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.catalog.ProductDetailsResponse;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

public abstract class BaseScanFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * In milliseconds, so 3000 gives three seconds before another scan is accepted after a lookup
     * or a no-result screen.
     */
    private static final int DEFAULT_REACTIVATION_TIME = 3000;

    /**
     * Request code matched in onRequestPermissionsResult; other codes go to super.
     */
    protected static final int RC_HANDLE_CAMERA_PERM = 2;

    /**
     * Current torch state, flipped by each tap on the light button.
     */
    protected boolean mFlash;
    protected View toggleTorchButton, cancel;
    /**
     * Barcode sent in the last catalog lookup, after padding and format adjustment.
     */
    protected String mBarCode;
    /**
     * Gate for processScannedBarcode: true allows one scan, which sets it false until
     * reactivateScanner runs.
     */
    protected boolean isScannerActive = true;

    protected abstract void toggleTorch(boolean turnOn);

    /**
     * Creates and starts the camera.
     */
    protected abstract void createCameraSource();

    /**
     * Handles the requesting of the camera permission. The request is sent
     * directly unless a rationale should be shown first.
     */
    protected void requestCameraPermission() {
        Log.w(TAG, "Camera permission is not granted. Requesting permission");

        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // When no rationale is needed, the permission is requested right away. In the rationale
        // case the listener built below makes the same request.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(activity, permissions, RC_HANDLE_CAMERA_PERM);
            return;
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.requestPermissions(activity, permissions,
                        RC_HANDLE_CAMERA_PERM);
            }
        };
        // onClick ignores its view, so calling it with null issues the request immediately and no
        // rationale is shown first.
        listener.onClick(null);
    }

    /**
     * Initialising view
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // activity is set here and used later by the permission, dialog and scan methods, so those
        // rely on initViews having run.
        activity = (MainActivity) getActivity();
        toggleTorchButton = view.findViewById(R.id.btnLight);
        InstrumentationCallbacks.setOnClickListenerCalled(toggleTorchButton, this);
        cancel = view.findViewById(R.id.scan_cancel);
        // The cancel button is wired only when the layout has it.
        if (cancel != null)
            InstrumentationCallbacks.setOnClickListenerCalled(cancel, this);

        activity.showHideBottomBar(false);

        // The camera starts right away if permission is already granted. Otherwise a request goes
        // out, and createCameraSource waits for onRequestPermissionsResult.
        int rc = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on {@link #requestPermissions(String[], int)}.
     * <p>
     * <strong>Note:</strong> It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     * </p>
     *
     * @param requestCode  The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     * @see #requestPermissions(String[], int)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Log.d(TAG, "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty results array, which comes from an interrupted request, counts as denied.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Camera permission granted - initialize the camera source");
            // We have permission, so create the camerasource
            createCameraSource();
            return;
        }

        Log.e(TAG, "Permission not granted: results len = " + grantResults.length +
                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));

        // On denial, the dialog's OK button leaves this screen through a back press.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                activity.onBackPressed();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Multitracker sample")
                .setMessage("No Camera permissions")
                .setPositiveButton("Ok", listener)
                .show();
    }

    /**
     * Handles a scanned barcode value and its format.
     * @param data the scanned barcode value
     * @param format the barcode format
     */
    public void processScannedBarcode(Object data, String format) {

        // Later calls do nothing until the flag is set again. Every path below schedules
        // reactivation; the unsupported-format path does so only when OK is tapped.
        if (isScannerActive) {
            isScannerActive = false;

            // Formats "256" and "QR_CODE" are refused with a message, and the dialog's OK
            // reactivates the scanner with no delay.
            if (format.equals("256") || format.equals("QR_CODE")) {

                DialogInterface.OnClickListener listener = (dialog, id) -> {
                    reactivateScanner();
                    dialog.dismiss();
                };

                Utils.showMessageDialog(activity.getString(R.string.barcode_not_supported_format_header), activity.getString(R.string.barcode_not_supported_format_message),
                        new DialogButton(activity.getString(R.string.ok_button), listener),
                        null, null, 3);
            } else if (data == null) {
                launchNoResultScreen();
            } else {
                // Non-null data must be a String. Shorter codes are left-padded with zeros to 13
                // characters, so "12345" becomes "0000000012345"; longer codes are left as they
                // are.
                String temp = (String) data;
                if (temp.length() < 13) {
                    int toAdd = 13 - temp.length();
                    for (int j = 0; j < toAdd; j++)
                        data = "0" + data;
                }
                temp = (String) data;
                // For formats "512", "1024" and "32", a 13-character code loses its last character
                // and gains a leading zero, keeping the length at 13: "0123456789012" becomes
                // "0012345678901".
                if (temp.length() == 13) {
                    if ((String.valueOf(512).equals(format)) || (String.valueOf(1024).equals(format)) || (String.valueOf(32).equals(format))) {
                        data = "0" + temp.substring(0, temp.length() - 1);
                    }
                }
                BaseFragment fragment = (BaseFragment) activity.fm.findFragmentByTag("scan");

                // An existing ProductDetailsFragment under the "scan" tag is shown again rather
                // than looked up. On that path, and when no such fragment exists, the scanner is
                // reactivated after the default delay.
                if(fragment != null && fragment instanceof ProductDetailsFragment) {
                    reactivateScanner(DEFAULT_REACTIVATION_TIME);
                    activity.fm.beginTransaction().show(fragment).commit();
                } else if(fragment != null) {

                    // The lookup runs only when a fragment other than ProductDetailsFragment is
                    // tagged "scan".
                    mBarCode = data.toString();

                    startProgressDialog("Please wait...", Settings.GetSingltone().getUiContext());
                    NetworkFactory.getCatalogFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<ProductDetailsResponse>() {
                        @Override
                        public void onSuccess(ProductDetailsResponse productDetailsResponse) {

                            // The progress dialog is closed on both success and error before the
                            // result is acted on.
                            endProgressDialog();

                            // A response with no product detail, no BPN id, no price info or an
                            // empty price is treated as not found.
                            if (productDetailsResponse.getProductDetail() == null ||
                                    productDetailsResponse.getProductDetail().getBpnId() == null ||
                                    productDetailsResponse.getProductDetail().getPriceInfo() == null ||
                                    TextUtils.isEmpty(productDetailsResponse.getProductDetail().getPriceInfo().getPrice())) {
                                endProgressDialog();
                                launchNoResultScreen();
                            } else {
                                // Reactivation is scheduled before product info opens, so scanning
                                // resumes after the default delay.
                                reactivateScanner(DEFAULT_REACTIVATION_TIME);

                                ProductObject baseProductDetailObject = new ProductObject();
                                baseProductDetailObject.setProductId(productDetailsResponse.getProductDetail().getBpnId());
                                // The price string is parsed to a double; the ProductObject
                                // carries only the id and price into viewInfoForProductID.
                                baseProductDetailObject.setPrice(Double.parseDouble(productDetailsResponse.getProductDetail().getPriceInfo().getPrice()));
                                viewInfoForProductID(baseProductDetailObject);
                            }
                        }

                        @Override
                        public void onError(NetworkError error) {
                            endProgressDialog();
                            launchNoResultScreen();
                        }
                    }).fetchCatalogProductDetails(mBarCode, new UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId()).startNwConnection();

                } else {
                    reactivateScanner(DEFAULT_REACTIVATION_TIME);
                }
            }
        }
    }

    /**
     * Replaces the fragment container's content with a SearchFragment in no-scanner-results mode.
     * The transaction is added to the back stack under "scanNoResult" so back returns here. The
     * scanner reactivates after the default delay.
     */
    protected void launchNoResultScreen() {
        reactivateScanner(DEFAULT_REACTIVATION_TIME);

        SearchFragment fragment = new SearchFragment();
        fragment.setShowNoScannerResults();

        activity.fm.beginTransaction().replace(R.id.fragment_container, fragment, "scanNoResult").addToBackStack("scanNoResult").commit();
    }

    protected void launchPermissionsDialog() {
        // Uses request code 3 rather than RC_HANDLE_CAMERA_PERM, so a result routed to
        // onRequestPermissionsResult takes the super path.
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 3);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Checks the permission again at this stage; if it is still not granted, another request
        // is made with code 3.
        if (activity.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            launchPermissionsDialog();
    }

    @Override
    public void onClick(View v) {
        // Both torch states update the button's content description for accessibility, but only
        // turning the torch on is reported to analytics.
        if (v.getId() == R.id.btnLight) {
            mFlash = !mFlash;
            toggleTorch(mFlash);
            if (mFlash) {
                toggleTorchButton.setContentDescription(getContext().getString(R.string.cameraLight_on));
                AnalyticsReporter.reportAction(AnalyticsAction.BARCODE_FLASHLIGHT_ON);
            } else {
                toggleTorchButton.setContentDescription(getContext().getString(R.string.cameraLight_off));
            }

        } else if(v.getId() == R.id.scan_cancel) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (menu != null) {
            // The cart, search and scan items are hidden one by one, each only if the menu has it.
            if (menu.findItem(R.id.menu_cart) != null)
                menu.findItem(R.id.menu_cart).setVisible(false);
            if (menu.findItem(R.id.menu_search) != null)
                menu.findItem(R.id.menu_search).setVisible(false);
            if (menu.findItem(R.id.menu_scan) != null)
                menu.findItem(R.id.menu_scan).setVisible(false);

            showOrHideBadge();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The modify-order view is restored only in modify-order mode and only when activity is
        // set.
        if (activity != null && MainActivity.isInModifyOrderMode()) {
            activity.showModiyOrderView(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the bottom bar hidden in initViews and switches to the home tab; activity must
        // have been set.
        activity.mBottomBar.showBar();
        activity.launchTab(BottomNavigationBar.BNB_HOME_ITEM_POSITION);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hides the action bar each time the fragment is shown again; the host must be
        // MainActivity.
        if (!hidden)
            ((MainActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    void initializePresenter() {
    }

    protected void reactivateScanner() {
        // Even with zero delay, the flag is set by a posted task and not during this call.
        reactivateScanner(0);
    }

    /**
     * Changing the active state of the scanner
     * @param milliseconds delay before the scanner becomes active again
     */
    protected void reactivateScanner(int milliseconds) {
        // The Handler binds to the calling thread's looper, so isScannerActive is set on that
        // thread once the delay has passed.
        new Handler().postDelayed(() -> {
            isScannerActive = true;
        }, milliseconds);
    }
}
