/*
 * Waits 3000 ms, then passes Unit to inAppUpdateEvent, unless the view model is cleared first.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ViewModelHome.checkForInAppUpdate() = viewModelScope.launch {
    delay(3000L)
    inAppUpdateEvent.h(Unit)
}
