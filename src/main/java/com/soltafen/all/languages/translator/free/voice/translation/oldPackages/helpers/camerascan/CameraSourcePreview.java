/*
 * Hosts a camera preview by adding one SurfaceView child and sizing every child so the camera
 * frame fills the view, cropping whatever overflows. The camera starts only when both pendingStart
 * and surfaceReady are true. That check runs from onLayout, but only once the CAMERA permission
 * has been granted. Starting the camera opens it under cameraSource.cameraLock, attaches the
 * preview to the surface and launches the frame processing thread. If a GraphicOverlay is set,
 * this view then passes it the preview size, adjusted for the current orientation, together with
 * the camera facing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.camerascan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;

import androidx.core.content.ContextCompat;

import java.io.IOException;

import z8.CameraSource;
import z8.FrameProcessingRunnable;
import z8.SurfaceCallback;

public class CameraSourcePreview extends ViewGroup {
    public final Context context;
    public final SurfaceView surfaceView;
    /**
     * The camera starts only when both flags are true. pendingStart is cleared after each start,
     * so later layout passes do not repeat the start.
     */
    public boolean pendingStart;
    public boolean surfaceReady;
    public CameraSource cameraSource;
    public GraphicOverlay graphicOverlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        pendingStart = false;
        surfaceReady = false;

        surfaceView = new SurfaceView(context);
        // SurfaceCallback receives this view, so the surface's lifecycle events can reach its
        // fields.
        surfaceView.getHolder().addCallback(new SurfaceCallback(this));
        addView(surfaceView);
    }

    /**
     * Dereferences cameraSource, so cameraSource must be set whenever both flags are true.
     */
    public final void startCameraIfReady() throws IOException {
        if (pendingStart && surfaceReady) {
            SurfaceHolder holder = surfaceView.getHolder();
            // Opens the camera and starts the preview and the frame processing thread once.
            synchronized (cameraSource.cameraLock) {
                // A camera that is already open is reused, so a repeated call only refreshes the
                // overlay sizing.
                if (cameraSource.camera == null) {
                    cameraSource.camera = cameraSource.createCamera();
                    try {
                        cameraSource.camera.setPreviewDisplay(holder);
                        cameraSource.camera.startPreview();
                    } catch (IOException | RuntimeException e) {
                        cameraSource.camera.release();
                        cameraSource.camera = null;
                        throw e;
                    }
                    cameraSource.processingThread = new Thread(cameraSource.frameProcessor);
                    FrameProcessingRunnable frameProcessor = cameraSource.frameProcessor;
                    // Sets active under the processor's own lock, and notifyAll wakes any thread
                    // waiting on that lock. Both happen before the processing thread starts.
                    synchronized (frameProcessor.lock) {
                        frameProcessor.active = true;
                        frameProcessor.lock.notifyAll();
                    }
                    cameraSource.processingThread.start();
                }
            }
            if (graphicOverlay != null) {

                Size sizePreview = cameraSource.previewSize;
                // For example, a 640x480 preview gives a 480x640 overlay in portrait. Landscape,
                // any other orientation or an exception gives 640x480.
                int min = Math.min(sizePreview.getWidth(), sizePreview.getHeight());
                int max = Math.max(sizePreview.getWidth(), sizePreview.getHeight());
                int overlayWidth;
                int overlayHeight;
                try {
                    int orientation = context.getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        overlayWidth = max;
                        overlayHeight = min;
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        overlayWidth = min;
                        overlayHeight = max;
                    } else {
                        overlayWidth = max;
                        overlayHeight = min;
                    }
                } catch (Exception e) {
                    overlayWidth = max;
                    overlayHeight = min;
                }
                // These fields are written under the overlay's lock because onDraw reads them
                // under the same lock to compute its scale factors.
                synchronized (graphicOverlay.lock) {
                    graphicOverlay.previewWidth = overlayWidth;
                    graphicOverlay.previewHeight = overlayHeight;
                    graphicOverlay.cameraFacing = cameraSource.cameraFacing;
                }
                graphicOverlay.postInvalidate();
                graphicOverlay.clear();
            }
            pendingStart = false;
        }
    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Context context = this.context;
        CameraSource cameraSource = this.cameraSource;
        Size portraitPreviewSize;
        // Falls back to 320x240 when there is no camera source or no preview size yet.
        int previewWidth = 320;
        int previewHeight = 240;
        if (cameraSource != null && (portraitPreviewSize = cameraSource.previewSize) != null) {
            previewWidth = portraitPreviewSize.getWidth();
            previewHeight = portraitPreviewSize.getHeight();
        }

        try {
            int orientation = context.getResources().getConfiguration().orientation;
            // Swaps width and height unless the orientation is portrait, and also swaps them if
            // reading the configuration throws.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation != Configuration.ORIENTATION_PORTRAIT) {
                int tempw = previewWidth;
                previewWidth = previewHeight;
                previewHeight = tempw;
            }
        } catch (Exception e) {
            int tempw = previewWidth;
            previewWidth = previewHeight;
            previewHeight = tempw;
        }
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;


        int yOffset;
        int xOffset;
        // Computes height and width for potentially doing fit width.
        float widthFactor = (float) layoutWidth / (float) previewHeight;
        float heightFactor = (float) layoutHeight / (float) previewWidth;
        // For example, a 640x480 preview in portrait with a 1080x1920 layout gives widthFactor
        // 1080/480 = 2.25 and heightFactor 1920/640 = 3.0. The else branch then scales the width
        // to 480*3.0 = 1440, with xOffset (1440-1080)/2 = 180.
        if (widthFactor > heightFactor) {
            int scaledHeight = (int) ((float) previewWidth * widthFactor);
            yOffset = (scaledHeight - layoutHeight) / 2;
            layoutHeight = scaledHeight;
            xOffset = 0;
        } else {
            int scaledWidth = (int) ((float) previewHeight * heightFactor);
            xOffset = (scaledWidth - layoutWidth) / 2;
            layoutWidth = scaledWidth;
            yOffset = 0;
        }

        for (int i = 0; i < getChildCount(); i++) {
            // Negative offsets centre the oversized child, so equal margins are cropped on both
            // sides. In the example above, each child is laid out at (-180, 0, 1260, 1920).
            getChildAt(i).layout(xOffset * -1, yOffset * -1, layoutWidth - xOffset, layoutHeight - yOffset);
        }
        try {
            // This runs on every layout pass but needs CAMERA permission. Any failure, including
            // IOException from opening the camera, is logged.
            int permissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            if (permissionState != PackageManager.PERMISSION_GRANTED) return;
            startCameraIfReady();
        } catch (Exception e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }

}
