package speech

/** What a screen hears from its speech input: listening started, the words heard, or why it failed. */
interface SpeechCallback {
    fun onSpeechStarted()
    fun onSpeechResult(text: String)
    fun onError(message: String)
}
