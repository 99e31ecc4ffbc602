/*
 * Holds the paused state of UseCaseSimpleDictionary.onApiSuccessResponse across one suspension
 * point, keeping the text. Once the awaited result arrives, it calls onApiSuccessResponse again
 * with itself.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.soltafen.all.languages.translator.free.voice.translation.domain.useCases" +
    ".UseCaseSimpleDictionary", f = "UseCaseSimpleDictionary.kt", l = [73], m = "onApiSuccessResponse", v = 2
)
internal class UseCaseSimpleDictionaryOnApiSuccessResponse1(
    val useCase: UseCaseSimpleDictionary,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var text : String ?= null
    var result : Any ?= null
    var label : Int = 0
    public override fun invokeSuspend( result: Result<Any?>): Any? {
        this.result =result
        label = label or (Integer.MIN_VALUE )
        // Both arguments are null because the state to continue with is carried by this object.
        return useCase.onApiSuccessResponse(null,null, this)
    }

}
