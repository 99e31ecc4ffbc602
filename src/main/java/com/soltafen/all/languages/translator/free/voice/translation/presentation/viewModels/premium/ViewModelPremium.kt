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

    /** The plans' prices and trial days as the store gives them (none reach V4's screens here: empty prices). */
    val planLiveData = MutableLiveData<PremiumPlans>()

    /** Reads the plans after delayMillis, then posts them. */
    fun delayLoading(delayMillis: Long) {
        viewModelScope.launch {
            kotlinx.coroutines.delay(delayMillis)
            planLiveData.value = PremiumPlans()
        }
    }

    private val timerRemaining = MutableLiveData<String>()
    private var countdown: android.os.CountDownTimer? = null

    /** The offer's time left ("mm:ss"), counted down by startCountdown. */
    fun getTimerRemaining(): androidx.lifecycle.LiveData<String> = timerRemaining

    /** Counts the offer down over millis, posting the time left each second. */
    fun startCountdown(millis: Long) {
        countdown?.cancel()
        countdown = object : android.os.CountDownTimer(millis, 1000L) {
            override fun onTick(left: Long) {
                timerRemaining.value = String.format(java.util.Locale.US, "%02d:%02d", left / 60000, left / 1000 % 60)
            }

            override fun onFinish() {
                timerRemaining.value = "00:00"
            }
        }.start()
    }

    /** The offer's price per week, as the store gives it. */
    val weekPrice = MutableLiveData<String>()
    fun setPrice(price: String) {
        weekPrice.value = price
    }

    override fun onCleared() {
        countdown?.cancel()
    }
}

/** The premium plans' prices and free trial days (0: none). */
data class PremiumPlans(
    val weeklyPrice: String = "",
    val monthlyPrice: String = "",
    val yearlyPrice: String = "",
    val weeklyTrialDays: Int = 0,
    val monthlyTrialDays: Int = 0,
    val yearlyTrialDays: Int = 0,
)

/** The premium screens' name for this view model. */
typealias PremiumViewModel = ViewModelPremium
