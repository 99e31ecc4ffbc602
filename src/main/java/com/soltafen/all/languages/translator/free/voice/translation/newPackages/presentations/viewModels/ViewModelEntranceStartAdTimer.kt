/*
 * Runs a one-time eight-second ad window on ViewModelEntrance, posting a start signal and then,
 * when the delay ends, a finish signal.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ViewModelEntrance.startAdTimer() {
        viewModelScope.launch {
            // The flag is read and set with no suspension in between, so calls after the first one
            // return early.
            if (isAdTimerStarted) return@launch
            isAdTimerStarted = true

            adStartedLiveData.postValue(Unit)
            Log.i(
                "AdsInformation", "Ads -> startAdTimer: Started 8 seconds for Ads"
            )

            delay(8000)

            adFinishedLiveData.postValue(Unit)
        }
    }
