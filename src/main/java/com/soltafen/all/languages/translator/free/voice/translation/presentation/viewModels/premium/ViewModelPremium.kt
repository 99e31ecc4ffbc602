package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.premium

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The premium screen's state: its close button is shown once the wait of showButton is over. */
class ViewModelPremium : ViewModel() {
    val buttonVisibility = MutableLiveData<Unit>()
}
