/*
 * Holds the paused state of the MappedFlowCollector emit used by the map step in
 * UseCaseSavedTranslation.translateText. It keeps the downstream collector, a RecognitionFailure
 * state and an Int across two suspension points, then calls emit again with itself on resume.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import flows.MappedFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlinx.coroutines.flow.FlowCollector
import state.RecognitionFailure

@DebugMetadata(c = "com.soltafen.all.languages.translator.free.voice.translation.domain.useCases" +
    ".UseCaseSavedTranslation\$translateText\$\$inlined\$map\$1\$2", f = "UseCaseSavedTranslation.kt", l = [53,
50], m = "emit", v = 2
)
class UseCaseSavedTranslationTranslateTextInlinedMap2Emit1(
    val collector: MappedFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var downstream : FlowCollector<Any ?> ?= null
    var state : RecognitionFailure ?= null
    var savedValue : Int = 0
    var result : Any ?= null
    var label : Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result =result
        label = label or (Integer.MIN_VALUE)
        // Null is passed for the value because the data needed to continue is kept in this
        // object's fields.
        return collector.emit(null, this)
    }


}
