/*
 * Holds the current onboarding section number: setPosition writes the private MutableLiveData, and
 * observers read it through mPosition, an identity map that exposes it read-only.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class PagerViewModel : ViewModel() {

    private val _position: MutableLiveData<Int> = MutableLiveData()
    val mPosition: LiveData<Int> = Transformations.map(_position) { position ->
        position
    }

    fun setPosition(sectionNumber: Int) {
        _position.value = sectionNumber
    }
}
