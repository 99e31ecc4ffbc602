/*
 * Turns a caught failure into a generic error toast. invoke puts the collector and throwable on a
 * fresh instance, and invokeSuspend logs the throwable, emits an ErrorToastState holding the
 * something-went-wrong string and returns Unit.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.R
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorToastState

class CurrencyConverterErrorLambda {
    private var collector: FlowCollector<ErrorToastState>? = null
    private var error: Throwable? = null
    suspend operator fun invoke(
        collector: FlowCollector<ErrorToastState>,
        error: Throwable
    ): Any? {
        val l = CurrencyConverterErrorLambda()
        l.collector = collector
        l.error = error
        return l.invokeSuspend(Unit)
    }

    suspend fun invokeSuspend(result: Any?): Any? {
        val flowCollector = collector!!
        val ex = error
        Log.e("TAG_MyTag", "UseCaseAIDictionary: getAIDictionary: Exception:",ex )
        val errorToastState = ErrorToastState(R.string.toast_something_went_wrong)
        // Clearing the fields before emit suspends drops the instance's references, while the
        // locals keep the collector and error for this call.
        error = null
        collector = null
        flowCollector.emit(errorToastState)
        return Unit
    }
}
