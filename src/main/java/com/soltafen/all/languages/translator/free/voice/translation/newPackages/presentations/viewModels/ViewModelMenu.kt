package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The menu screen's button, shown once showButton's wait is over. */
class ViewModelMenu : ViewModel() {
    val showButtonLiveData = MutableLiveData<Unit>()
}
