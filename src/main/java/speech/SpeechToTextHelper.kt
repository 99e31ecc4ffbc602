package speech

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.soltafen.all.languages.translator.free.voice.translation.R
import java.util.Locale

/**
 * A screen's voice input and speech: the device's speech recogniser is opened (its first result goes to
 * onResult) and text is read aloud by the text-to-speech engine, in the language given. Made with the fragment
 * (it registers the recogniser's result before the fragment is created); the speech engine goes with it.
 */
class SpeechToTextHelper(private val fragment: Fragment, private val onResult: (String) -> Unit) {

    private val recognizer = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let(onResult)
    }

    private var textToSpeech: TextToSpeech? = null

    private var ready = false

    private var pending: Pair<String, String>? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                textToSpeech?.shutdown()
                textToSpeech = null
                ready = false
                pending = null
            }
        })
    }

    fun startSpeechToText(languageCode: String) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
        try {
            recognizer.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(fragment.requireContext(), R.string.no_speech_recognizer_found, Toast.LENGTH_SHORT).show()
        }
    }

    fun startListening() = startSpeechToText(Locale.getDefault().language)

    /** startListening by the simple dictionary's name. */
    fun start() = startListening()

    fun speakText(text: String, languageCode: String) {
        if (text.isBlank()) return
        textToSpeech?.let {
            if (!ready) {
                pending = text to languageCode
                return
            }
            it.language = Locale(languageCode)
            it.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speech")
            return
        }
        var engine: TextToSpeech? = null
        pending = text to languageCode
        engine = TextToSpeech(fragment.requireContext().applicationContext) { status ->
            if (status == TextToSpeech.SUCCESS && engine != null && engine === textToSpeech) {
                ready = true
                pending?.let { (pendingText, pendingLanguage) ->
                    engine?.language = Locale(pendingLanguage)
                    engine?.speak(pendingText, TextToSpeech.QUEUE_FLUSH, null, "speech")
                }
                pending = null
            }
        }
        textToSpeech = engine
    }

    /** Reads an AI answer aloud in the device's language. */
    fun aiToSpeak(text: String) = speakText(text, Locale.getDefault().language)
}
