package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

/**
 * The activity-wide state V4's screens share (BaseFragment.appViewModel): the language list and the selected
 * languages, and the ads of the screen that asks (ads load nothing here).
 */
class AppViewModel : ViewModel() {
    val languageList = MutableLiveData<List<ItemLanguage>>()
    val selectedLanguage = MutableLiveData<String>()
    val selectedLanguageInAppBrowser = MutableLiveData<String>()

    /** The native and banner ads of the screen named by key: the Mobile Ads stand-in loads none. */
    fun loadNativeAndBannerAds(key: Enum<*>) {}
}
