/*
 * Shares an Int span count: setSpanCountIndex writes spanCountIndex, and spanCounts passes each
 * value unchanged to observers.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

class ChangeSpanCountViewModel : ViewModel() {

    val spanCountIndex = MutableLiveData<Int>()
    /**
     * Emits nothing until the first set, and the mapping runs only while spanCounts is observed.
     */
    val spanCounts: LiveData<Int> = spanCountIndex.map {it}

    fun setSpanCountIndex(index: Int) {
        spanCountIndex.value = index
    }

}
