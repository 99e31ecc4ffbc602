/*
 * Hosts a single SurfaceView and starts the CameraSource on its holder only once two separate
 * signals agree. The surface callback sets surfaceAvailable, and the caller sets startRequested
 * and then calls startIfReady. Whichever of the two comes second triggers the start. Layout
 * stretches the surface over the whole view, and the flash toggle is handed straight to the
 * source.
 */
package camera

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import dev.pegasus.live.camera.GraphicOverlay

/**
 * The live camera's preview: a surface the camera source shows on, started once both the start is asked for
 * (startRequested) and the surface is there; the overlay drawn over it.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    var cameraSource: CameraSource? = null
    var graphicOverlay: GraphicOverlay? = null
    var startRequested = false
    private var surfaceAvailable = false

    private val surfaceView = SurfaceView(context).also { surface ->
        surface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                startIfReady()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
        addView(surface)
    }

    fun startIfReady() {
        if (!startRequested || !surfaceAvailable) return
        try {
            cameraSource?.start(surfaceView.holder)
        } catch (e: Exception) {
            Log.e("TAG_MyTag", "CameraSourcePreview: start: ", e)
        }
        // The request is cleared even when start threw, so a later surfaceCreated won't retry
        // until the caller sets startRequested again.
        startRequested = false
    }

    fun toggleFlash() {
        cameraSource?.toggleFlash()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Child bounds are relative to this view, so a view at 0,200 to 1080,2120 lays the surface
        // out at 0,0 to 1080,1920.
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, right - left, bottom - top)
    }
}
