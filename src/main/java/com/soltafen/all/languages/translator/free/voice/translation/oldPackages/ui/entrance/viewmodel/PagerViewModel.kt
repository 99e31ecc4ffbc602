package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

class PagerViewModel: ViewModel() {

    val mutablePosition = MutableLiveData<Int>()
    /**
     * Read-only view of mutablePosition; the identity map passes each position through unchanged.
     */
    val mPosition: LiveData<Int> = mutablePosition.map { it }

    // The slide fragments set and read the position under these names (each position passes unchanged)
    val position: MutableLiveData<Int> get() = mutablePosition
    val pagerPosition: LiveData<Int> get() = mPosition

}
