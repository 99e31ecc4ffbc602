/*
 * Shows a live camera preview whose frames go to a text recognizer that draws what it finds on an
 * overlay. initViews gives the listener and overlay to CameraManager, attaches an OCR processor
 * and builds a CameraSource that it stores on the manager. onResume checks Google Play services
 * and then passes that source to the listener, which starts the preview only when camera
 * permission is held; without it, the listener releases the recognizer and leaves. onPause stops
 * the source and onDestroyView releases the recognizer and the source, so the source has to exist
 * from initViews before onResume uses it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.cameraTranslation.live

import android.app.Activity
import android.content.IntentFilter
import android.util.Log
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import camera.CameraSource
import camera.FrameProcessingRunnable
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.popFrom
import databinding.FragmentLiveCameraBinding
import dev.pegasus.live.camera.GraphicOverlay
import listeners.CameraSourceListener
import manager.CameraManager
import ocr.OcrDetectorProcessor
import utils.showToast

class FragmentLiveCamera : BaseFragment<FragmentLiveCameraBinding>(
    FragmentLiveCameraBinding::inflate
) {

    /**
     * Built on first access with the host activity, so it may only be touched while the fragment
     * is attached, since requireActivity throws otherwise.
     */
    val cameraManager by lazy {
        CameraManager(requireActivity())
    }

    /**
     * Callback that CameraManager is given for errors and readiness; onResume also calls
     * onCameraSourceReady on it directly.
     */
    private val cameraSourceListener = object : CameraSourceListener {

        override fun onError(message: String) {
            context.showToast(message)
        }

        override fun onCameraSourceReady(cameraSource: CameraSource, graphicOverlay: GraphicOverlay?) {
            // A detached fragment has no preview to attach to and cannot navigate, so the call is
            // ignored.
            if (!isAdded) return
            when (hasCameraPermission()) {
                true -> {
                    val preview = binding.cspLiveCamera
                    preview.cameraSource = cameraSource
                    preview.graphicOverlay = graphicOverlay
                    preview.startRequested = true
                    preview.startIfReady()
                }

                false -> {
                    context.showToast(R.string.toast_permission_required)
                    // Without permission no preview starts: the recognizer is released and this
                    // screen is popped from the back stack.
                    cameraManager.textRecognizer.release()
                    popFrom(R.id.fragmentLiveCamera)
                }
            }
        }
    }

    override fun initViews() {
        val graphicOverlay = binding.graphicOverlayLiveCamera
        cameraManager.cameraSourceListener = cameraSourceListener
        // If this assignment throws ClassCastException only a warning is logged, and the block
        // below attaches a processor only if the manager still returns a non-null overlay.
        try {
            cameraManager.graphicOverlay = graphicOverlay
        } catch (e: ClassCastException) {
            Log.w("TAG_MyTag", "CameraManager: Invalid graphic overlay type: " + e.message)
        }

        try {
            cameraManager.graphicOverlay?.let { overlay ->
                cameraManager.textRecognizer.setProcessor(OcrDetectorProcessor(overlay))
            }

            // Recognizer dependencies are still missing and cannot be fetched while storage is low
            if (!cameraManager.textRecognizer.isOperational &&
                cameraManager.context.registerReceiver(
                    null,
                    IntentFilter("android.intent.action.DEVICE_STORAGE_LOW")
                ) != null
            ) {
                cameraManager.cameraSourceListener?.onError("Ocr dependencies cannot be downloaded due to low device storage")
            }

            val context = cameraManager.context
            val textRecognizer = cameraManager.textRecognizer
            val cameraSource = CameraSource()
            if (textRecognizer == null) {
                throw IllegalArgumentException("No detector supplied.")
            }
            cameraSource.context = context
            // These are requests set on the source: a 1280 by 1024 preview at 2 frames per second,
            // flash off, continuous-picture focus.
            cameraSource.requestedPreviewWidth = 1280
            cameraSource.requestedPreviewHeight = 1024
            cameraSource.requestedFps = 2.0f
            cameraSource.flashMode = "off"
            cameraSource.focusMode = "continuous-picture"
            // The runnable links the source to the recognizer that will receive its frames.
            cameraSource.frameProcessor = FrameProcessingRunnable(cameraSource, textRecognizer)
            // Stored last, so if any earlier step throws, the catch reports the failure and this
            // assignment is skipped.
            cameraManager.cameraSource = cameraSource
        } catch (e: Exception) {
            cameraManager.cameraSourceListener?.onError("Failed to start camera")
            Log.e("TAG_MyTag", "CameraManager: createCameraSource: ", e)
        }

        // Consume touches on the camera screen
        view?.setOnTouchListener { _, _ -> true }

        binding.apply {

            mbBackLiveCamera.setOnClickListener {
                findNavController().navigateUp()
            }

            mbFlashLiveCamera.setOnClickListener {
                cspLiveCamera.toggleFlash()
            }
        }
    }

    override fun onDestroyView() {

        // The finally clears the preview's reference even when releasing the source throws.
        cameraManager.textRecognizer.release()
        val preview = binding.cspLiveCamera
        try {
            preview.cameraSource?.release()
        } catch (e: Exception) {
            Log.e("TAG_MyTag", "CameraSourcePreview: Camera release failed", e)
        } finally {
            preview.cameraSource = null
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val context = cameraManager.context
        val code = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // Any result other than SUCCESS shows the Play services error dialog, which needs the
        // manager's context to be an Activity; failures here are only logged and the source is
        // still handed over below.
        if (code != ConnectionResult.SUCCESS) {
            try {
                val dialog = googleApiAvailability.getErrorDialog(context as Activity, code, cameraManager.requestCode)
                dialog?.show()
            } catch (e: Exception) {
                Log.e("TAG_MyTag", "CameraManager: startCameraSource: ", e)
            }
        }
        // Runs on every resume, so the source stopped in onPause is attached and started again.
        cameraManager.cameraSource?.let { cameraSource ->
            cameraManager.cameraSourceListener?.onCameraSourceReady(cameraSource, cameraManager.graphicOverlay)
        }
    }

    override fun onPause() {
        // The source is only stopped here, not released, so the next onResume can restart it.
        binding.cspLiveCamera.cameraSource?.stop()
        super.onPause()
    }

}
