package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The premium start screen's cross (close) button, shown once showCrossButton's wait is over. */
class ViewModelPremiumStart : ViewModel() {
    val showCrossButtonLiveData = MutableLiveData<Unit>()

    /** When the cross button may show (the yearly premium screen's name). */
    val showCrossButton: androidx.lifecycle.LiveData<Unit> get() = showCrossButtonLiveData

    /** The plan picked on the yearly premium screen. */
    var selectedChildItem: com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem? = null
}
