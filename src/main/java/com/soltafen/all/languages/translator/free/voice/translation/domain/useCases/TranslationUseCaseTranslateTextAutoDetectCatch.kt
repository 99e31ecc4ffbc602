/*
 * Reports a failure: logs cause with its stack trace under a fixed tag, then emits an
 * ErrorToastState holding the generic error string.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.R
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorToastState

class TranslationUseCaseTranslateTextAutoDetectCatch(
    private val collector: FlowCollector<ErrorToastState>,
    private val cause: Throwable
) {
    suspend operator fun invoke() {
        Log.e("TAG_MyTag", "UseCaseDictionaryTranslation: translateTextAutoDetect: Exception:", cause)
        // emit suspends until the downstream collector has handled the state.
        collector.emit(ErrorToastState(R.string.toast_something_went_wrong))
    }
}
