package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.InterstitialAdHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The start page's view model, under the name FragmentEntranceStart gives it. */
typealias EntranceViewModel = ViewModelEntrance

class ViewModelEntrance : ViewModel() {
    val cmpLiveData = MutableLiveData<Unit>()
    val adLiveData = MutableLiveData<Unit>()

    private var adTimerStarted = false

    fun startAdTimer() {
        viewModelScope.launch {
            // The check and set run inside the coroutine on the main dispatcher, so only the first
            // call starts the 8-second timer.
            if (adTimerStarted) return@launch
            adTimerStarted = true

            Log.i("AdsInformation", "Ads -> startAdTimer: Started 8 seconds for Ads")

            // Cancelled along with viewModelScope if the ViewModel is cleared before the delay
            // ends.
            delay(8000)
            adLiveData.postValue(Unit)
        }
    }

    fun startCMPTimer() {
        // No guard here, so every call posts to cmpLiveData again after 8 seconds.
        viewModelScope.launch {
            Log.i("AdsInformation", "CMP -> startCMPTimer: Started 8 seconds")
            delay(8000)
            cmpLiveData.postValue(Unit)
        }
    }

    // The start page's steps: the remote values are in place (their defaults at once), then initExtras waits for
    // the start interstitial, at most 8 seconds, and tells the page to go on (navigateNext).
    val fetchExtraByRemote = MutableLiveData(Unit)
    val navigateNext = MutableLiveData<Unit>()

    private var adsJob: Job? = null

    fun initExtras() {
        if (adsJob != null) return
        adsJob = viewModelScope.launch {
            var waited = 0L
            while (InterstitialAdHolder.interstitialAd == null && waited < 8000) {
                delay(500)
                waited += 500
            }
            navigateNext.value = Unit
        }
    }

    fun cancelAdsJob() {
        adsJob?.cancel()
    }
}
