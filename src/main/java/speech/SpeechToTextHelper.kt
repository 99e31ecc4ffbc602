package speech

import androidx.fragment.app.Fragment
import java.util.Locale

/** A screen's voice input in the device's language (start()): the first text heard goes to onResult. */
class SpeechToTextHelper(fragment: Fragment, onResult: (String) -> Unit) {
    private val speech = SpeechHelper(fragment, onResult)

    fun start() = speech.speak(Locale.getDefault())
}
