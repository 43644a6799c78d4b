package com.dornerel.mcommerce.android.scan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Shows the camera picture of a CameraSource (the barcode scanner's camera) on a surface that
 * fills this view, starting the camera once the surface exists. It can also switch the torch of
 * the running camera.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    /**
     * The camera starts only once both flags are true: start() sets this one, surfaceCreated the
     * other, in either order.
     */
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context) {
        this(context, null);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * Starts the camera on this preview; it runs once the surface is ready.
     */
    public void start(CameraSource cameraSource) throws IOException {
        // A null source stops the previous one before it is forgotten.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (this.cameraSource != null) {
            startRequested = true;
            // If the surface already exists the camera starts now; otherwise surfaceCreated or
            // onLayout starts it.
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            // Cleared so later stop and setTorch calls do nothing.
            cameraSource = null;
        }
    }

    /**
     * Switches the torch of the running camera; without a running camera nothing happens.
     */
    public void setTorch(boolean on) {
        Camera camera = getCamera();
        if (camera == null) return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // The camera refused the flash mode (for example a device without a torch).
        }
    }

    /**
     * The camera the CameraSource opened; the vision API does not expose it, so it is read from
     * the source's camera field.
     */
    private Camera getCamera() {
        if (cameraSource == null) return null;
        // Takes the first field of type Camera declared on CameraSource; null when there is none
        // or it cannot be read.
        for (Field field : CameraSource.class.getDeclaredFields()) {
            if (field.getType() == Camera.class) {
                try {
                    // Lifts the language access check so a non-public field can be read.
                    field.setAccessible(true);
                    return (Camera) field.get(cameraSource);
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            // Without camera permission nothing starts and startRequested stays true, so a later
            // surface or layout event tries again.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            cameraSource.start(surfaceView.getHolder());
            // Cleared after the start, so later layouts do not start the camera a second time.
            startRequested = false;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                // A camera that fails to start is released; start() must get a new CameraSource to
                // try again.
                release();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only the flag changes; a pending request waits for the next surfaceCreated.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); ++i) {
            // Every child, the surface among them, covers the whole view.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
        try {
            // Each layout retries a pending start, for example once camera permission has been
            // granted.
            startIfReady();
        } catch (IOException e) {
            release();
        }
    }
}
