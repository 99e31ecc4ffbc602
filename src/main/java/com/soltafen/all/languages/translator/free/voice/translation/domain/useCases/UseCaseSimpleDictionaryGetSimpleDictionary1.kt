/*
 * Holds the paused state of UseCaseSimpleDictionary.getSimpleDictionary across a single suspension
 * point, saving the text. On resume it passes the awaited result back by calling
 * getSimpleDictionary again with this object.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.soltafen.all.languages.translator.free.voice.translation.domain.useCases" +
    ".UseCaseSimpleDictionary", f = "UseCaseSimpleDictionary.kt", l = [54], m =
    "getSimpleDictionary", v = 2
)
internal class UseCaseSimpleDictionaryGetSimpleDictionary1(
    val useCase: UseCaseSimpleDictionary,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    
    var text : String ?= null
    var result : Any ?= null
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result =result
        // The sign bit flags the call as a resume; the low bits keep the step.
        label = label or (Integer.MIN_VALUE)
        return useCase.getSimpleDictionary(null, this)
    }

}
