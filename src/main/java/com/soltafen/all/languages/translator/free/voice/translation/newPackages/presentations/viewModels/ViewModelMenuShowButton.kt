/*
 * Posts to showButtonLiveData two seconds after each call, so observers receive the signal after a
 * delay.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ViewModelMenu.showButton() {
        viewModelScope.launch {
            delay(2000)
            showButtonLiveData.postValue(Unit)
        }
    }
