package com.dornerel.mcommerce.android.scan;

import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.FocusingProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Keeps the scanner on one barcode at a time: of the barcodes in a frame, the one whose centre is
 * nearest the centre of the frame.
 */
public class BarcodeFocusingProcessor extends FocusingProcessor<Barcode> {

    public BarcodeFocusingProcessor(Detector<Barcode> detector, Tracker<Barcode> tracker) {
        super(detector, tracker);
    }

    @Override
    public int selectFocus(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> barcodes = detections.getDetectedItems();
        if (barcodes == null || barcodes.size() == 0) return -1;
        float centerX = detections.getFrameMetadata().getWidth() / 2f;
        float centerY = detections.getFrameMetadata().getHeight() / 2f;
        // Starts at the first barcode, so a frame whose barcodes all lack a bounding box still
        // focuses on one.
        int selected = barcodes.keyAt(0);
        double best = Double.MAX_VALUE;
        for (int i = 0; i < barcodes.size(); i++) {
            Rect box = barcodes.valueAt(i).getBoundingBox();
            if (box == null) continue;
            // Example: in a 640x480 frame the centre is (320, 240); a box centred at (323, 244) is
            // 5 away.
            double distance = Math.hypot(box.exactCenterX() - centerX, box.exactCenterY() - centerY);
            // Strictly less: on a tie the barcode found first keeps the focus.
            if (distance < best) {
                best = distance;
                // The detector's id of the barcode, not its index in the array.
                selected = barcodes.keyAt(i);
            }
        }
        return selected;
    }
}
