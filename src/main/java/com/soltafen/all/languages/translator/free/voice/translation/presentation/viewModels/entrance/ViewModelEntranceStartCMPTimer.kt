/*
 * Waits 8000 ms on the main dispatcher, then passes Unit to cmpLiveData. Cancelling the returned
 * Job before then skips it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.entrance

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ViewModelEntrance.startCMPTimer() =
    viewModelScope.launch(Dispatchers.Main) {
        Log.i("TAG_MyTag", "CMP -> startCMPTimer: Started 8 seconds")
        delay(8000)
        cmpLiveData.h(Unit)
    }
