/*
 * Shares an Int color index: setColorIndex writes colorIndex, and colors relays each value
 * unchanged.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

class ColorChangeViewModel : ViewModel() {

    val colorIndex = MutableLiveData<Int>()
    val colors: LiveData<Int> = colorIndex.map {it}

    fun setColorIndex(index: Int) {
        // Setting value off the main thread makes LiveData throw.
        colorIndex.value = index
    }

}
