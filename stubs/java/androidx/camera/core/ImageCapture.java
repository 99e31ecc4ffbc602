// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view), which Maven Central does not serve here.
// Only the members the app calls (the app only declares a field of this type).
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    private ImageCapture(int targetRotation) {
        super(targetRotation);
    }
}
