package z8;

import android.hardware.Camera;

import com.google.android.gms.common.images.Size;

/**
 * V3's camera source of the live OCR preview (CameraSourcePreview), kept in this R8-renamed package: the device's
 * camera (android.hardware.Camera) of the wanted facing, its preview size, and the frame processor whose thread the
 * preview starts. A plain stand-in for the device: only the members the preview reaches.
 */
public class CameraSource {
    public final Object cameraLock = new Object();
    public Camera camera;
    public Thread processingThread;
    public final FrameProcessingRunnable frameProcessor = new FrameProcessingRunnable();
    public Size previewSize;
    public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;

    /** Opens the first camera of cameraFacing (else the first camera) and records its preview size. */
    public Camera createCamera() {
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                id = i;
                break;
            }
        }
        Camera opened = Camera.open(id);
        Camera.Size size = opened.getParameters().getPreviewSize();
        if (size != null) previewSize = new Size(size.width, size.height);
        return opened;
    }
}
