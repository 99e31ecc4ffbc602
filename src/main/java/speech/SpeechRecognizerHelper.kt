/*
 * Checks the microphone permission on each start, creates one SpeechRecognizer on first use and
 * reuses it afterwards, and sends every recogniser event to whatever SpeechCallback the supplied
 * function returns at that moment. Errors of any kind reach the screen as text through onError.
 * destroy must be called when the screen ends; a later start then builds a new recogniser.
 */
package speech

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.core.content.ContextCompat

/**
 * A screen's speech input through the device's speech recogniser (no window of its own): start
 * listens in the language given; what happens goes to the callback that callback() gives then
 * (started, the first result, or the error). Without the microphone permission nothing starts.
 */
class SpeechRecognizerHelper(private val activity: Activity, private val callback: () -> SpeechCallback?) {

    /**
     * Null until the first start that passes the permission check, and null again after destroy.
     */
    private var recognizer: SpeechRecognizer? = null

    fun start(languageCode: String) {
        // The permission is only checked, never requested here, so the screen must ask for it
        // beforehand.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            callback()?.onError("Microphone permission not granted")
            return
        }
        try {
            // The recogniser is reused, but a new Listener replaces the previous one on each
            // start.
            val speech = recognizer ?: SpeechRecognizer.createSpeechRecognizer(activity).also { recognizer = it }
            speech.setRecognitionListener(Listener())
            speech.startListening(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
            )
        } catch (e: Exception) {
            // A null exception message becomes the text "null" through toString.
            callback()?.onError(e.message.toString())
        }
    }

    fun destroy() {
        // A second call in a row does nothing, because the field is already null.
        recognizer?.destroy()
        recognizer = null
    }

    /**
     * An inner class, so each event calls callback() again; if it returns null, the event is
     * dropped.
     */
    private inner class Listener : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {
            callback()?.onSpeechStarted()
        }

        override fun onResults(results: Bundle?) {
            val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
            // A missing or empty first result is reported as an error, so onSpeechResult never
            // receives an empty string.
            if (text.isNullOrEmpty()) callback()?.onError("No speech was recognised")
            else callback()?.onSpeechResult(text)
        }

        override fun onError(error: Int) {
            // Only the numeric code is passed on; a code of 7 gives "Speech recognition error 7".
            callback()?.onError("Speech recognition error $error")
        }

        /**
         * The other events are ignored, so partial results are never shown.
         */
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {}
        override fun onPartialResults(partialResults: Bundle?) {}
        override fun onEvent(eventType: Int, params: Bundle?) {}
    }
}
