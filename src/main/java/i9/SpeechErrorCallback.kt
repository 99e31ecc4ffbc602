package i9

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_translator.AiTranslatorActivity
import speech.SpeechCallback

/**
 * The AI chat's speech input (id 0): while it listens the input gives way to "listening"; the words
 * heard go into the message field; an error is told and the input comes back.
 */
class SpeechErrorCallback(private val activity: AiTranslatorActivity, private val id: Int) : SpeechCallback {
    override fun onSpeechStarted() {
        activity.setListeningState(true)
    }

    override fun onSpeechResult(text: String) {
        activity.setListeningState(false)
        activity.binding.inputBar.messageInput.setText(text)
    }

    override fun onError(message: String) {
        activity.setListeningState(false)
        activity.showToast(message)
    }
}
