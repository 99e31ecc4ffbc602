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
