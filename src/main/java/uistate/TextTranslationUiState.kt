package uistate

/** The state of a text translation: under way, done (the translated text) or failed (why). */
sealed class TextTranslationUiState {
    object Loading : TextTranslationUiState()
    data class Success(val text: String) : TextTranslationUiState()
    data class Error(val message: String?) : TextTranslationUiState()
}
