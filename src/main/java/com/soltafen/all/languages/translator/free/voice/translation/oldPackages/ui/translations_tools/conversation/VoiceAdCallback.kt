package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.conversation

/** After the voice chat's interstitial, the user who tapped the microphone (call) speaks. */
class VoiceAdCallback(
    private val activity: ConversationActivity,
    private val call: ConversationActivity.EventCall
) : () -> Unit {
    override fun invoke() {
        when (call) {
            ConversationActivity.EventCall.USER1 -> activity.startInputSpeech()
            ConversationActivity.EventCall.USER2 -> activity.startOutputSpeech()
        }
    }
}
