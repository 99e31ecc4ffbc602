package speech

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import java.util.Locale

/**
 * A screen's voice input: speak(locale) opens the device's speech recogniser in that language; the first text it
 * hears goes to onResult. Made with the fragment (the recogniser's result is registered before the fragment is
 * created).
 */
class SpeechHelper(private val fragment: Fragment, private val onResult: (String) -> Unit) {

    private val recognizer = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        processSpeechResults(it.data)
    }

    fun speak(locale: Locale) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toLanguageTag())
        try {
            recognizer.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(fragment.requireContext(), R.string.voice_recognition_not_supported, Toast.LENGTH_SHORT).show()
        }
    }

    /** Hands the recogniser's first result (if any) to onResult. */
    fun processSpeechResults(data: Intent?) {
        data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let(onResult)
    }
}
