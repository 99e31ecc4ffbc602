/*
 * Shares a Long selection: setCategoryIndex writes categoryIndex, and categoryIds forwards each
 * value unchanged to its observers.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

class CategoryChangeViewModel : ViewModel() {

    val categoryIndex = MutableLiveData<Long>()
    val categoryIds: LiveData<Long> = categoryIndex.map {it}

    fun setCategoryIndex(index: Long) {
        // Must run on the main thread; an equal index still re-notifies observers.
        categoryIndex.value = index
    }

}
