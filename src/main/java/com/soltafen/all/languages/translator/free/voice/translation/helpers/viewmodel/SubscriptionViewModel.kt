package com.soltafen.all.languages.translator.free.voice.translation.helpers.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * V2's premium screen model: loadSubscriptionDetails builds its plan cards in a coroutine that
 * reports a failure to the log through [coroutineExceptionHandler] instead of ending the app.
 */
class SubscriptionViewModel : ViewModel() {
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("SubscriptionViewModel", "loading the subscription details failed", throwable)
    }
}
