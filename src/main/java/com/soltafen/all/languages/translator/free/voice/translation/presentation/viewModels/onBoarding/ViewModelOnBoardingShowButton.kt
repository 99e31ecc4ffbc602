/*
 * Waits 2000 ms, then posts Unit to buttonVisibility to signal the onboarding button.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.onBoarding

import kotlinx.coroutines.delay

internal suspend fun ViewModelOnBoarding.showButton() {
    delay(2000)
    buttonVisibility.postValue(Unit)
}
