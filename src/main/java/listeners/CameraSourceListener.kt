package listeners

import camera.CameraSource
import dev.pegasus.live.camera.GraphicOverlay

/** What the live camera's manager tells its screen: a failure to tell the user, or the camera source ready to preview. */
interface CameraSourceListener {
    fun onError(message: String)
    fun onCameraSourceReady(cameraSource: CameraSource, graphicOverlay: GraphicOverlay?)
}
