package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.Analytics

/**
 * The entrance screen's timers (startAdTimer, startCMPTimer): each posts when its wait is over; and the app's
 * analytics, which ActivityEntrance starts.
 */
class ViewModelEntrance : ViewModel() {
    var isAdTimerStarted = false
    val adStartedLiveData = MutableLiveData<Unit>()
    val adFinishedLiveData = MutableLiveData<Unit>()
    val cmpLiveData = MutableLiveData<Unit>()
    val analytics: Lazy<Analytics> = lazy { Analytics }
}
