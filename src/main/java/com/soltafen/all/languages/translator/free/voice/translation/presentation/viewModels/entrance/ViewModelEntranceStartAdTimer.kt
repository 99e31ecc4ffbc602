/*
 * Runs the ad timer once per view model, since adTimerStarted makes later calls return at once.
 * The first call passes Unit to adStartedEvent, waits 8000 ms, then passes Unit to
 * adFinishedEvent.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.entrance

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ViewModelEntrance.startAdTimer() {
    viewModelScope.launch {
        if (adTimerStarted) return@launch
        adTimerStarted = true

        adStartedEvent.h(Unit)

        Log.i("TAG_MyTag", "Ads -> startAdTimer: Started 8 seconds for Ads")
        delay(8000)
        adFinishedEvent.h(Unit)
    }
}
