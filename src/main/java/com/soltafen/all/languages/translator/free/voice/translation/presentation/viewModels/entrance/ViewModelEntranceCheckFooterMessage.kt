/*
 * On the IO dispatcher, asks the repository whether to show the footer message, and passes Unit to
 * footerMessageEvent only when it says yes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.entrance

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ViewModelEntrance.checkFooterMessage() = viewModelScope.launch(Dispatchers.IO) {
    if (footerMessageUseCase.repository.shouldShowFooterMessage()) {
        footerMessageEvent.g(Unit)
    }
}
