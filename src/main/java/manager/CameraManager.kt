package manager

import android.app.Activity
import android.content.Context
import camera.CameraSource
import com.google.android.gms.vision.text.TextRecognizer
import dev.pegasus.live.camera.GraphicOverlay
import listeners.CameraSourceListener

/**
 * The live camera's parts, made for the activity: the text recogniser, the overlay its results are drawn on, the
 * camera source the screen builds, and who hears of them; requestCode is the Play services dialog's.
 */
class CameraManager(activity: Activity) {
    val context: Context = activity
    val textRecognizer: TextRecognizer = TextRecognizer.Builder(activity).build()
    var cameraSourceListener: CameraSourceListener? = null
    var graphicOverlay: GraphicOverlay? = null
    var cameraSource: CameraSource? = null
    val requestCode = 9001
}
