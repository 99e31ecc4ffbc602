/*
 * Toggles the live OCR torch by flipping the stored flash preference, then updating the flash
 * button icon, then applying the matching mode to the camera under the helper's lock. The
 * preference and icon change even when there is no camera or the mode is unsupported. Any
 * exception is logged instead of thrown.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.camerascan

import android.hardware.Camera

import com.soltafen.all.languages.translator.free.voice.translation.R

import utils.logException

internal class LiveOcrFlashToggleAction(private val activity: LiveOcrActivity) : () -> Unit {
    override operator fun invoke() {
        try {
            val adConfig = activity.provideComponent().adConfig()
            // A missing preference counts as off, so the first tap turns the torch on.
            val shouldEnable = !adConfig.preferences.getBoolean("ocr_flash_enable", false)

            adConfig.preferences.edit().putBoolean("ocr_flash_enable", shouldEnable).apply()
            if (shouldEnable)
                activity.binding().flashButton.setImageResource(R.drawable.ic_flash_off)
            else activity.binding().flashButton.setImageResource(R.drawable.ic_flash_on)

            activity.cameraHelper?.apply {
                val mode =
                    if (shouldEnable) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
                synchronized(lock) {
                    // Only switch to a mode the camera reports as supported
                    camera?.parameters?.takeIf {
                        it.supportedFlashModes.contains(mode)
                    }?.let { parameters ->
                        parameters.flashMode = mode
                        // The edited parameters must be set back on the camera to take effect, and
                        // flashMode records only a mode that was actually applied.
                        camera?.parameters = parameters
                        flashMode = mode
                    }
                }
            }
        } catch (e: Exception) {
            logException("setupClicksTAG", e)
        }
    }
}
