// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view), which Maven Central does not serve here.
// Only the members the app calls. There is no camera: binding use cases fails as CameraX does on a device without one.
package androidx.camera.core;

import android.util.Size;

public final class SurfaceRequest {
    private final Size resolution;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}
