package state

import androidx.annotation.StringRes
import recognition.RecognitionResult

/**
 * The states a V4 request (OCR, translation, dictionary, AI chat, currency) emits to its screen.
 * Despite its name, RecognitionFailure carries the request's result (a text, a response body).
 */

/** Nothing asked yet, or the previous result cleared. */
object Idle : RecognitionResult

/** A request is running. */
object Loading : RecognitionResult

/** The request failed: the screen shows this message as a toast. */
data class ErrorToastState(@StringRes val messageResId: Int) : RecognitionResult

/** The request's result. */
data class RecognitionFailure(val result: Any?) : RecognitionResult

/** What a screen knows of its feature's free uses (credits). */
sealed interface CreditState

/** Credits left. */
object HasCredits : CreditState

/** No credits left. */
object NoCredits : CreditState

/** The feature is locked: its credits are not known. */
object CreditsUnknown : CreditState

/** The same state, under the name the country details screen uses. */
val CreditsUnavailable: CreditState get() = CreditsUnknown

/** The AI dictionary's view of its credits. */
enum class CreditStatus { Unknown, Available, None }
