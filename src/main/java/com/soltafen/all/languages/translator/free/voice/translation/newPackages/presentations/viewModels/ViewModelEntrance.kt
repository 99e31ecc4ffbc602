package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The entrance screen's timers (startAdTimer, startCMPTimer): each posts when its wait is over.
 */
class ViewModelEntrance : ViewModel() {
    var isAdTimerStarted = false
    val adStartedLiveData = MutableLiveData<Unit>()
    val adFinishedLiveData = MutableLiveData<Unit>()
    val cmpLiveData = MutableLiveData<Unit>()
}
