package com.dornerel.mcommerce.android.scan;

import android.app.Activity;

import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.dornerel.mcommerce.android.ui.BaseScanFragment;

/**
 * Follows the barcode the scanner focuses on and hands each newly seen one to the scan screen,
 * on the main thread, with its value and its format number as text.
 */
public class BarcodeTracker<T> extends Tracker<T> {

    private final Activity activity;
    private final BaseScanFragment scanFragment;

    public BarcodeTracker(Activity activity, BaseScanFragment scanFragment) {
        this.activity = activity;
        this.scanFragment = scanFragment;
    }

    @Override
    public void onNewItem(int id, T item) {
        // Items of another type, or a tracker without an activity to post to, are ignored.
        if (!(item instanceof Barcode) || activity == null) return;
        final Barcode barcode = (Barcode) item;
        // Runs only when a barcode first appears, not on every frame it stays; the scan screen is
        // updated on the main thread.
        activity.runOnUiThread(() -> scanFragment.processScannedBarcode(barcode.rawValue, String.valueOf(barcode.format)));
    }
}
