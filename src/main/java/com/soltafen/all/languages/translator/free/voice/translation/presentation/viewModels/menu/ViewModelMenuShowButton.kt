/*
 * Waits 2000 ms, then posts Unit to buttonVisibility to signal the menu button.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.menu

import kotlinx.coroutines.delay

internal suspend fun ViewModelMenu.showButton() {
    delay(2000)
    buttonVisibility.postValue(Unit)
}
