/*
 * Remembers where DictionaryRepository.insertDictionary stopped so it can carry on after
 * suspending. Besides the repository, it has slots for a DictionaryItem and a nullable Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("unchecked_cast", "LocalVariableName")
internal class InsertDictionaryContinuation(
    public val repository: DictionaryRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    public var result: Any?
     = null
    public var label: Int
     = 0
    public var savedRepository: DictionaryRepository? = null
    /**
     * dictionaryItem and savedNumber both start as null, and invokeSuspend reads neither of them.
     */
    public var dictionaryItem: DictionaryItem? = null
    public var savedNumber: Int? = null
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Sets the sign bit of label, so a label of 1 becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE
        // Calls insertDictionary with a null item and this object, so that method's first
        // parameter must accept null.
        return repository.insertDictionary(null, this)
    }
}
