package state

import androidx.lifecycle.MutableLiveData

/**
 * V3's screen translator state shared by the A/B home and its translation tab: whether the floating service runs
 * (MainActivityAB sets it when it starts or stops the service; the tab observes it as stateLiveData).
 */
object TranslationStateHolder {
    val screenTranslatorUiChange = MutableLiveData<Boolean>()

    val stateLiveData: MutableLiveData<Boolean> get() = screenTranslatorUiChange
}
