/*
 * Posts one signal to cmpLiveData eight seconds after each call, and every call starts its own
 * separate timer.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ViewModelEntrance.startCMPTimer() {
        viewModelScope.launch {
            Log.i("AdsInformation", "CMP -> startCMPTimer: Started 8 seconds")

            delay(8000)

            cmpLiveData.postValue(Unit)
        }
    }
