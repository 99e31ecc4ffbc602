/*
 * Holds the paused state of UseCaseSavedTranslation.addHistory across its two suspension points,
 * keeping the saved translation, the two texts and the last result in fields. When the awaited
 * call finishes, invokeSuspend stores that result and calls addHistory again with this object.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.soltafen.all.languages.translator.free.voice.translation.domain.useCases" +
    ".UseCaseSavedTranslation", f = "UseCaseSavedTranslation.kt", l = [74, 89], m = "addHistory", v = 2)
internal class UseCaseSavedTranslationAddHistory1(
    val useCase: UseCaseSavedTranslation,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var translation : ItemDbTextTranslation ?= null
     var result : Any?= null
     var label : Int = 0
     var text : String ?= null
     var otherText : String ?= null

     public override fun invokeSuspend( result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resumption, while the low bits still hold the
        // step to continue from.
        label = label or (Integer.MIN_VALUE)
        return useCase.addHistory(null, null, this)
    }

}
