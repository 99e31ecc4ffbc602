package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The premium start screen's cross (close) button, shown once showCrossButton's wait is over. */
class ViewModelPremiumStart : ViewModel() {
    val showCrossButtonLiveData = MutableLiveData<Unit>()
}
