/*
 * Waits delayMillis, then posts Unit to buttonVisibility; zero or negative delays post at once.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.premium

import kotlinx.coroutines.delay

internal suspend fun ViewModelPremium.showButton(delayMillis: Long) {
    delay(delayMillis)
    buttonVisibility.postValue(Unit)
}
