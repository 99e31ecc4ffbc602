/*
 * Ties CameraSourcePreview's camera start to the life of its drawing surface: a created surface
 * sets surfaceReady and asks the preview to start the camera, a destroyed one clears the flag, and
 * size or format changes do nothing.
 */
package z8;

import android.util.Log;
import android.view.SurfaceHolder;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.camerascan.CameraSourcePreview;

import java.io.IOException;

/** The surface events of CameraSourcePreview's view: the camera starts once the surface exists. */
public class SurfaceCallback implements SurfaceHolder.Callback {
    private final CameraSourcePreview preview;

    public SurfaceCallback(CameraSourcePreview preview) {
        this.preview = preview;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag is set before the start call, so the preview already sees the surface as ready
        // when asked to start.
        preview.surfaceReady = true;
        try {
            preview.startCameraIfReady();
        } catch (IOException e) {
            // A failed start is only logged, and the surface stays marked ready.
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        preview.surfaceReady = false;
    }
}
