/*
 * Keeps one SpeechRecognizer, created on the first start once recognition is known to be
 * available, with a single listener attached once. Of the listener's events, only results and
 * errors reach the screen, through the callback properties. Those properties are read on each
 * event, so the screen may set them at any time. No language is passed, so the recogniser's
 * default applies. release ends the recogniser and clears both fields, and the next start creates
 * a new one.
 */
package speech

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/**
 * Voice input in the screen itself (the device's speech recogniser, no dialog): start() listens; onLoading tells
 * whether it listens, onSpeechResult hands the text heard, onEngineUnavailable tells that the device has none.
 */
class SpeechToTextController(private val context: Context) {
    /**
     * Any callback left null is skipped without notice.
     */
    var onEngineUnavailable: (() -> Unit)? = null
    var onSpeechResult: ((String) -> Unit)? = null
    var onLoading: ((Boolean) -> Unit)? = null

    var speechRecognizer: SpeechRecognizer? = null
    /**
     * Set together with speechRecognizer in start and cleared with it in release.
     */
    var isInitialized = false

    private val listener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) = Unit
        override fun onBeginningOfSpeech() = Unit
        override fun onRmsChanged(rmsdB: Float) = Unit
        override fun onBufferReceived(buffer: ByteArray?) = Unit
        override fun onEndOfSpeech() = Unit
        override fun onPartialResults(partialResults: Bundle?) = Unit
        override fun onEvent(eventType: Int, params: Bundle?) = Unit

        override fun onError(error: Int) {
            // Any error only ends the loading state; the code is not passed on, so the screen gets
            // no message.
            onLoading?.invoke(false)
        }

        override fun onResults(results: Bundle?) {
            // Loading ends before the text is handed over; an empty or missing result list
            // delivers no text.
            onLoading?.invoke(false)
            results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let { onSpeechResult?.invoke(it) }
        }
    }

    /** Listens (tag: the screen asking, for the log). */
    fun start(tag: String) {
        // Checked on every start, before the recogniser is built, so a device without recognition
        // never gets one.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            onEngineUnavailable?.invoke()
            return
        }
        if (!isInitialized) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context).also { it.setRecognitionListener(listener) }
            isInitialized = true
        }
        // Stays true until a result, an error or stopListening sets it back to false.
        onLoading?.invoke(true)
        speechRecognizer?.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
    }

    fun stopListening() {
        speechRecognizer?.stopListening()
        // Reports false at once, even though a final result may still arrive through onResults,
        // which reports false again.
        onLoading?.invoke(false)
    }

    fun release() {
        // cancel comes before destroy so that any pending result is dropped.
        speechRecognizer?.cancel()
        speechRecognizer?.destroy()
        speechRecognizer = null
        isInitialized = false
    }
}
