/*
 * Holds the paused state of UseCaseSavedTranslation.translateText across its single suspension
 * point, keeping the text field and the last result, and calls translateText again with itself on
 * resume.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = ("com.soltafen.all.languages.translator.free.voice.translation.domain.useCases" +
        ".UseCaseSavedTranslation"),
    f = "UseCaseSavedTranslation.kt", l = [54], m = "translateText", v = 2
)
internal class UseCaseSavedTranslationTranslateText1(
    val useCase: UseCaseSavedTranslation,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var text : String? =null
    var result : Any? =null
    var label : Int =0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result =result
        label = label or (Integer.MIN_VALUE)
        // Null is passed for the text argument because the value needed to continue is kept in
        // this object's fields.
        return useCase.translateText(null, this)
    }

}
