/*
 * Starts free-form speech recognition in the activity's input language and hands the intent to
 * aiChatLauncher, whose registered callback receives the result.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.content.Intent
import android.speech.RecognizerIntent
import com.soltafen.all.languages.translator.free.voice.translation.R
import utils.logException

internal class MicClickAction(
    private val activity: TranslationActivityAB,
    ) : () -> Unit {
    override fun invoke() {
        try {
            val micIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                // A null inputLanguage falls back to "en", so the recognizer always gets a
                // language.
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, activity.inputLanguage?.languageCode ?: "en")
            }
            activity.aiChatLauncher.launch(micIntent)
        } catch (e: Exception) {
            // If building or launching the intent fails, for example when no app can handle speech
            // recognition, the generic error is shown and the exception is logged instead of
            // crashing.
            activity.showErrorMessage(R.string.common_error_message)
            "onMicClickTAG".logException(e)
        }
    }
}
