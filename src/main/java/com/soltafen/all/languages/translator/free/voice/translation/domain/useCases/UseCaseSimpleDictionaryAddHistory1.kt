/*
 * Holds the paused state of UseCaseSimpleDictionary.addHistory across its two suspension points,
 * keeping the three text fields and the ItemDbDictionary between them. invokeSuspend stores the
 * resume result and calls addHistory again with this object.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.soltafen.all.languages.translator.free.voice.translation.domain.useCases" +
    ".UseCaseSimpleDictionary", f = "UseCaseSimpleDictionary.kt", l = [79, 89], m = "addHistory", v = 2)
internal class UseCaseSimpleDictionaryAddHistory1(
    val useCase: UseCaseSimpleDictionary,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var thirdText : String ?= null
    var result : Any ?= null
    var label : Int = 0
    var firstText : String ?= null
    var secondText : String ?= null
    var dictionary : ItemDbDictionary ?= null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells a resumption from a first call; the low bits hold the step.
        label = label or (Integer.MIN_VALUE)
       return useCase.addHistory(null, null, null, this)
    }
}
