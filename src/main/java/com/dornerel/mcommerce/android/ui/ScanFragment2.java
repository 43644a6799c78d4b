/*
 * Shows a live camera preview that reads barcodes through the Play services vision detector, with
 * a torch button and a cancel button. The screen is locked to portrait while scanning, and an
 * orientation listener turns only those two buttons to follow how the device is held. The base
 * class's hooks are filled in here: initViews binds the preview, createCameraSource builds the
 * detector and camera source, and startCameraSource hands that source to the preview on each
 * resume. Pausing stops the preview and unlocks orientation; hiding the fragment also releases the
 * preview, and showing it again reactivates the scanner and resumes.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.listener.SimpleOrientationListener;
import com.dornerel.mcommerce.android.scan.BarcodeTracker;
import com.dornerel.mcommerce.android.scan.CameraSourcePreview;
import com.dornerel.mcommerce.android.scan.BarcodeFocusingProcessor;
import com.dornerel.mcommerce.android.util.Utils;

import java.io.IOException;

public class ScanFragment2 extends BaseScanFragment {
    private CameraSourcePreview preview;
    /**
     * Stays null until createCameraSource runs, and is reset to null if the preview fails to
     * start, after which startCameraSource does nothing.
     */
    private CameraSource cameraSource = null;
    private LinearLayout scan_root_overlay_mobilevision;
    private ImageView btnLight, btnCross;
    /**
     * A new listener is built on every resume and disabled on pause, so at most one is enabled at
     * a time through these two methods.
     */
    private SimpleOrientationListener mOrientationListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scan_root_overlay_mobilevision, container, false);
        initViews(view);
        return view;
    }

    @Override
    protected void initViews(View view) {

        // The preview is looked up before delegating to the parent's initViews, so the field is
        // already set during that call.
        preview = view.findViewById(R.id.scan_preview);
        super.initViews(view);

        scan_root_overlay_mobilevision = view.findViewById(R.id.scan_root_overlay_temp);
        btnLight = view.findViewById(R.id.btnLight);
        btnCross = view.findViewById(R.id.scan_cancel);
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68, getResources().getDisplayMetrics()));
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.hideKeyboard(getContext(), getView());
        // Only the buttons follow the physical orientation (see the listener below), since the
        // screen itself stays in portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mOrientationListener = new SimpleOrientationListener(getContext()) {
            @Override
            public void onSimpleOrientationChanged(int orientation) {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Turns each button 90 degrees about its own centre (pivot at half its width
                    // and height) over 600 ms; fill-after keeps the buttons turned once the
                    // animation ends.
                    RotateAnimation rotate = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(600);
                    rotate.setInterpolator(new AccelerateDecelerateInterpolator());
                    rotate.setFillAfter(true);

                    // Both buttons share one animation object, so they turn in step.
                    btnLight.setAnimation(rotate);
                    btnCross.setAnimation(rotate);
                    btnLight.startAnimation(rotate);
                    btnCross.startAnimation(rotate);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Reverses the landscape turn, from 90 back to 0 degrees at a constant rate;
                    // any other orientation value leaves the buttons as they are.
                    RotateAnimation rotate = new RotateAnimation(90.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(600);
                    rotate.setInterpolator(new LinearInterpolator());
                    rotate.setFillAfter(true);

                    btnLight.setAnimation(rotate);
                    btnCross.setAnimation(rotate);
                    btnLight.startAnimation(rotate);
                    btnCross.startAnimation(rotate);
                }
            }
        };
        mOrientationListener.enable();
        // Has no effect until a camera source exists.
        startCameraSource();
    }

    // called when fragment is hidden/shown
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)
        {
            // Calls the pause lifecycle method directly, so the preview stops and orientation is
            // unlocked exactly as on a real pause.
            onPause();
            Utils.hideKeyboard(getContext(), getView());
            // Releasing goes beyond the stop done in onPause.
            if (preview != null)
                preview.release();
        }
        else {
            // The scanner is reactivated before onResume restarts the camera source.
            reactivateScanner();
            // restart the scanner when shown again
            onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.hideKeyboard(getContext(), getView());
        if (mOrientationListener != null)
            mOrientationListener.disable();
        if (preview != null) {
            preview.stop();
            // Orientation is unlocked only when a preview exists, matching the portrait lock set
            // in onResume.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    public void onDestroy() {
        preview.release();
        super.onDestroy();
    }

    @Override
    protected void createCameraSource() {
        Context context = getActivity();
        boolean autoFocus = true;

        // Falls back to the front camera when the device reports no back camera, and passes -1
        // when it reports neither.
        int facing = CameraSource.CAMERA_FACING_BACK;
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
                facing = CameraSource.CAMERA_FACING_FRONT;
            } else {
                facing = -1;
            }
        }

        // The detector accepts every barcode format; its results go through the focusing processor
        // to a tracker that holds this fragment.
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.ALL_FORMATS).build();
        BarcodeTracker<Barcode> barcodeFactory = new BarcodeTracker<>(getActivity(), this);
        barcodeDetector.setProcessor(new BarcodeFocusingProcessor(barcodeDetector, barcodeFactory));

        Point outPoint = new Point();
        // Display size in pixels, used for the requested preview size.
        getActivity().getWindowManager().getDefaultDisplay().getSize(outPoint);

        // Width and height are swapped: on a 1080 by 1920 portrait display the requested preview
        // is 1920 wide by 1080 high. Autofocus is on and 60 fps is requested.
        cameraSource = new CameraSource.Builder(getActivity(), barcodeDetector).setFacing(facing).setRequestedPreviewSize(outPoint.y, outPoint.x).setRequestedFps(60.0f).setAutoFocusEnabled(autoFocus).build(); // contains primary camera and image processors
    }

    @Override
    public void toggleTorch(boolean on) {
        // With no preview, neither the torch nor the button icon changes.
        if (preview != null) {
            preview.setTorch(on);
            int image = on ? R.drawable.ic_torch_enabled : R.drawable.ic_torch;
            btnLight.setImageDrawable(getResources().getDrawable(image));

        }
    }

    private void startCameraSource() {
        if (cameraSource != null) {
            try {
                // If starting fails, the camera source is released and dropped, so later resumes
                // skip starting it.
                preview.start(cameraSource);
            } catch (IOException e) {
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

}
