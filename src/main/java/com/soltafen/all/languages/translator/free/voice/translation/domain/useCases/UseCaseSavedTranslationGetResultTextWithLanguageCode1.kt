/*
 * Holds the paused state of UseCaseSavedTranslation.getResultTextWithLanguageCode across its one
 * suspension point; invokeSuspend stores the awaited result and calls the method again with this
 * object.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.soltafen.all.languages.translator.free.voice.translation.domain.useCases" +
    ".UseCaseSavedTranslation", f = "UseCaseSavedTranslation.kt", l = [101], m = "getResultTextWithLanguageCode", v = 2)
internal class UseCaseSavedTranslationGetResultTextWithLanguageCode1(
    val useCase: UseCaseSavedTranslation,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result : Any ?= null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result =result
        // The sign bit flags a resumption; the low bits keep the step.
        label = label or (Integer.MIN_VALUE)
        return useCase.getResultTextWithLanguageCode(this)
    }

}
