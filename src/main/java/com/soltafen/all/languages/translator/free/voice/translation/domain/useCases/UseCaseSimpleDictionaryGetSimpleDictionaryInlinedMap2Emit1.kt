/*
 * Holds the paused state of the MappedFlowCollector emit that maps the
 * UseCaseSimpleDictionary.getSimpleDictionary flow. It keeps the downstream collector and an Int
 * across two suspension points and calls emit again with itself when resumed.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import flows.MappedFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlinx.coroutines.flow.FlowCollector

@DebugMetadata(c = "com.soltafen.all.languages.translator.free.voice.translation.domain.useCases" +
    ".UseCaseSimpleDictionary\$getSimpleDictionary\$\$inlined\$map\$1\$2", f = "UseCaseSimpleDictionary.kt", l = [53,
50], m = "emit", v = 2
)
class UseCaseSimpleDictionaryGetSimpleDictionaryInlinedMap2Emit1(
    val collector: MappedFlowCollector,completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var downstream : FlowCollector<Any?> ?= null
    var savedValue : Int = 0
    var result : Any ?= null
    var label : Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result =result
        // The sign bit marks a resumption; the low bits keep the step.
        label = label or (Integer.MIN_VALUE)
        return collector.emit(null, this)
    }
}
