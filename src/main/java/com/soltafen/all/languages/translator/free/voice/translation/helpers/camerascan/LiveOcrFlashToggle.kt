/*
 * Toggles the live OCR flash by flipping a stored boolean preference, swapping the button icon,
 * and then setting torch or off mode on the open camera while holding the helper's lock. The
 * preference is written before the camera is touched, so the stored state changes even when there
 * is no helper, no camera, or an unsupported mode. Any exception is caught and passed to z_2.k.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.camerascan

import android.hardware.Camera
import androidx.work.z_2
import com.soltafen.all.languages.translator.free.voice.translation.R

internal class LiveOcrFlashToggle(
    private val activity: LiveOcrActivity,
) : () -> Unit {
    override fun invoke() {
        try {
            val notepadPreferences = activity.diComponent.notepadPreferences
            // A missing key reads as false, so the first toggle stores true.
            val flashState = !notepadPreferences.preferences.getBoolean("ocr_flash_enable", false)
            val editor = notepadPreferences.preferences.edit()
            editor.putBoolean("ocr_flash_enable", flashState)
            editor.apply()
            if (flashState) {
                activity.binding.flashButton.setImageResource(R.drawable.ic_flash_off)
            } else {
                activity.binding.flashButton.setImageResource(R.drawable.ic_flash_on)
            }
            val cameraHelper = activity.cameraHelper
            cameraHelper?.let { helper ->
                val flashMode =
                    if (flashState) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
                synchronized(helper.lock) {
                    helper.camera?.let { camera ->
                        val params = camera.parameters
                        // If the device does not list the mode, the camera parameters and
                        // helper.flashMode stay unchanged.
                        if (params.supportedFlashModes.contains(flashMode)) {
                            params.flashMode = flashMode
                            camera.parameters = params
                            helper.flashMode = flashMode // Sync the flash state in CameraHelper
                        }
                    }
                }
            }
        } catch (e: Exception) {
            z_2.k("setupClicksTAG", e)
        }
    }
}
