/*
 * Hides the offer through offerVisibleEvent if the repository, checked on the IO dispatcher, or
 * the offerExpired flag marks it expired. Otherwise it shows the offer and starts its countdown on
 * the main dispatcher.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timers.OfferCountDownTimer

fun ViewModelHome.initOfferTimer() = viewModelScope.launch(Dispatchers.IO) {
    if (offerRepository.isOfferExpired()) {
        offerVisibleEvent.h(false)
        return@launch
    }

    withContext(Dispatchers.Main) {
        if (offerExpired) {
            offerVisibleEvent.g(false)
            return@withContext
        }

        offerVisibleEvent.g(true)

        // offerTimerRunning stops repeat calls from starting the timer again, and an existing
        // timer is reused.
        if (!offerTimerRunning) {
            offerTimerRunning = true

            if (offerTimer == null) {
                offerTimer =
                    OfferCountDownTimer(this@initOfferTimer)
            }

            offerTimer?.start()
        }
    }
}
