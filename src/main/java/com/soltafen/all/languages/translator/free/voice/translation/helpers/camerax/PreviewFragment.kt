/*
 * Shows the camera preview and prepares it for text recognition. When the view is created, it
 * installs the Latin text recognizer, creates a single-thread executor with a coroutine dispatcher
 * on top of it, and registers a display listener. Each resume then picks an aspect ratio from the
 * screen and hands the provider future, selector and this fragment to PreviewStartTask. The
 * listener keeps imageCapture's rotation in step with the display, and onDestroyView undoes the
 * view-time setup.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.camerax

import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.mlkit.vision.text.Text
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityImageTranslate
import app.helper.AppUtils
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import app.camera.preview.PreviewStartTask
import app.camera.preview.TextDetector
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PreviewFragment : Fragment(R.layout.fragment_preview) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Created anew in every onViewCreated and shut down and cleared in onDestroyView, so it is
     * only non-null while a view exists.
     */
    @JvmField var cameraExecutor: ExecutorService? = null
    var scope: CoroutineDispatcher? = null

    lateinit var previewCamera :PreviewView
    lateinit var blocksContainer :FrameLayout

    /**
     * This class never assigns preview, imageCapture or camera; it only reads imageCapture, to
     * update its rotation and to clear its analyzer.
     */
    @JvmField var preview: Preview? = null
    @JvmField var imageCapture: ImageAnalysis? = null
    var imageAnalysis: ImageCapture? = null
    @JvmField var camera: Camera? = null
    @JvmField var aspectRatio: Int = 0
    @JvmField var rotation: Int = 0

    /**
     * Defaults to the back lens and feeds the selector built in setUpCamera.
     */
    var cameraLens: Int = CameraSelector.LENS_FACING_BACK
    /**
     * Stays -1 until the post in onViewCreated runs, so display changes before then are ignored.
     */
    var displayId: Int = -1



    val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit

        override fun onDisplayRemoved(displayId: Int) = Unit

        override fun onDisplayChanged(displayId: Int) {
            val view = view
            // Only changes on the display showing the preview are applied, so the analysis
            // rotation follows the screen when the device turns.
            if (view != null && displayId == this@PreviewFragment.displayId) imageCapture?.targetRotation = view.display.rotation
        }
    }

    val resultCallback: (Text.TextBlock) -> Unit = { result ->
        if (TextUtils.isEmpty(result.text)) {
            AppUtils.postToast(requireContext(), R.string.try_again)
        } else {
            // The text is stored before the activity starts, so it is already set when
            // ActivityImageTranslate opens.
            AppUtils.pendingQuery = result.text
            startActivity(Intent(requireContext(), ActivityImageTranslate::class.java))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Shut down our background executor
        displayManager.unregisterDisplayListener(displayListener)
        // Teardown runs in the reverse order of onViewCreated: the listener goes first, then the
        // executor, which is nulled so no stale executor outlives the view, then the analyzer is
        // cleared so no further frames reach it.
        scope?.cancel()
        cameraExecutor?.shutdown()
        cameraExecutor = null
        imageCapture?.clearAnalyzer()
    }

    override fun onResume() {
        super.onResume()
        // Posting defers setup until the preview view is attached, since its display is needed for
        // the metrics and rotation.
        previewCamera.post { setUpCamera() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        previewCamera = view.findViewById(R.id.previewCamera)
        blocksContainer = view.findViewById(R.id.blocksContainer)
        // The detector the frame analysis reads must be set before the first frame.
        TextDetector.recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        cameraExecutor = Executors.newSingleThreadExecutor()
        // The dispatcher runs on the same single thread as cameraExecutor, so coroutine work and
        // executor work are serialized together.
        scope = cameraExecutor!!.asCoroutineDispatcher()
        previewCamera.post { displayId = previewCamera.display.displayId }
        displayManager.registerDisplayListener(displayListener, null)
    }

    private fun setUpCamera() {
        val displayMetrics = DisplayMetrics().also { previewCamera.display.getRealMetrics(it) }
        // Pick the standard aspect ratio closest to the screen's
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val previewRatio = max(width, height).toDouble() / min(width, height)
        // For a 1080x2340 screen the ratio is 2.17, which is 0.39 from 16:9 and 0.83 from 4:3, so
        // 16:9 wins; a 1200x1600 screen gives exactly 4:3, and ties also go to 4:3.
        aspectRatio = if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
        rotation = previewCamera.display.rotation
        val newCameraSelector = CameraSelector.Builder().requireLensFacing(cameraLens).build()


        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        val startTask = PreviewStartTask(this, cameraProviderFuture, newCameraSelector)
        // The listener runs on the main thread once the process camera provider is ready, so the
        // start task never sees an unfinished future.
        cameraProviderFuture.addListener(startTask, ContextCompat.getMainExecutor(requireContext()))

    }


}
