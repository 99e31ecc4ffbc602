package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.premium

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The premium screen's state: its close button is shown once the wait of showButton is over. */
class ViewModelPremium : ViewModel() {
    val buttonVisibility = MutableLiveData<Unit>()

    /** The free trial's days of the weekly plan (the billing stand-in offers none: 0). */
    val trialDaysLiveData = MutableLiveData<Int>()

    /** Reads the trial offer after delayMillis: none here, 0 days. */
    fun loadTrial(delayMillis: Long) {
        trialDaysLiveData.value = 0
    }

    /** Posted once the purchase check of the yearly screen is over (its close button then shows). */
    val yearlyValidity: MutableLiveData<Unit> get() = buttonVisibility

    /** Checks the purchase after delayMillis, then posts yearlyValidity (showButton). */
    fun requestPurchaseValidation(delayMillis: Long) {
        viewModelScope.launch { showButton(delayMillis) }
    }
}

/** The premium screens' name for this view model. */
typealias PremiumViewModel = ViewModelPremium
