package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The menu screen's state: its continue button is shown once the wait of showButton is over. */
class ViewModelMenu : ViewModel() {
    val buttonVisibility = MutableLiveData<Unit>()

    /** Posted when the menu screen is to go on to the next one. */
    val navigationEvent = MutableLiveData<Unit>()
}

/** The menu screen's name for this view model. */
typealias MenuViewModel = ViewModelMenu
