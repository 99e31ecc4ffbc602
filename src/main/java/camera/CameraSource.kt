package camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.SurfaceHolder
import kotlin.math.abs

/**
 * The live camera's source (the back camera, through the platform camera API): its preview shown on a surface at
 * about the requested size, rate, flash and focus modes, and each preview frame handed to frameProcessor, which
 * reads its text on its own thread.
 */
@Suppress("DEPRECATION")
class CameraSource {
    var context: Context? = null
    var requestedPreviewWidth = 1024
    var requestedPreviewHeight = 768
    var requestedFps = 30f
    var flashMode: String? = null
    var focusMode: String? = null
    var frameProcessor: FrameProcessingRunnable? = null

    private var camera: Camera? = null
    private var processingThread: Thread? = null

    /** Opens the camera and shows its preview on holder; frames go to frameProcessor. */
    @Synchronized
    fun start(holder: SurfaceHolder): CameraSource {
        if (camera != null) return this
        val camera = Camera.open() ?: return this
        try {
            val parameters = camera.parameters
            val size = parameters.supportedPreviewSizes?.minByOrNull {
                abs(it.width - requestedPreviewWidth) + abs(it.height - requestedPreviewHeight)
            }
            size?.let { parameters.setPreviewSize(it.width, it.height) }
            parameters.previewFormat = ImageFormat.NV21
            parameters.supportedPreviewFpsRange?.minByOrNull { abs(it[1] - requestedFps * 1000) }?.let {
                parameters.setPreviewFpsRange(it[0], it[1])
            }
            focusMode?.takeIf { parameters.supportedFocusModes?.contains(it) == true }?.let { parameters.focusMode = it }
            flashMode?.takeIf { parameters.supportedFlashModes?.contains(it) == true }?.let { parameters.flashMode = it }
            camera.parameters = parameters
            camera.setPreviewDisplay(holder)
            val previewSize = camera.parameters.previewSize
            camera.setPreviewCallback { data, _ -> frameProcessor?.setNextFrame(data, previewSize.width, previewSize.height) }
            camera.startPreview()
        } catch (e: Exception) {
            camera.setPreviewCallback(null)
            camera.release()
            throw e
        }
        this.camera = camera
        frameProcessor?.let { processor ->
            processor.active = true
            processingThread = Thread(processor).also { it.start() }
        }
        return this
    }

    /** Stops the preview and frees the camera (it can start again). */
    @Synchronized
    fun stop() {
        frameProcessor?.active = false
        processingThread?.interrupt()
        processingThread = null
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    /** Stops, and frees the text recogniser for good. */
    fun release() {
        stop()
        frameProcessor?.release()
    }

    /** Turns the torch on, or off again. */
    @Synchronized
    fun toggleFlash() {
        flashMode = if (flashMode == Camera.Parameters.FLASH_MODE_TORCH) Camera.Parameters.FLASH_MODE_OFF
        else Camera.Parameters.FLASH_MODE_TORCH
        val camera = camera ?: return
        val parameters = camera.parameters
        if (parameters.supportedFlashModes?.contains(flashMode) == true) {
            parameters.flashMode = flashMode
            camera.parameters = parameters
        }
    }
}
