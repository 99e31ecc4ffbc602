/*
 * Launches a prepared update request through the home activity's update launcher, skipping a null
 * launcher and swallowing any exception the launch throws.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui

import androidx.activity.result.IntentSenderRequest

internal class ForceUpdateStarter(
    private val activity: MainActivity,
    private val request: IntentSenderRequest,
) : () -> Unit {
    override fun invoke() {
        try {
            activity.updateLauncher?.launch(request)
        } catch (e: Exception) {
            // Launch failures are ignored
        }
    }
}
