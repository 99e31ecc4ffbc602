package di

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel
import org.koin.core.context.GlobalContext

/** The shared view models of V3's screens (BaseActivity.appViewModels), over the screen's component. */
class AppViewModels(private val component: AppComponent) {
    /** V3's saved words (the Koin module's). */
    val dictionaryViewModel: DictionaryViewModel by lazy { GlobalContext.get().get() }

    // The same and the app's other states as functions, under the dictionary history's names
    fun dictionaryViewModel(): DictionaryViewModel = dictionaryViewModel
    fun premiumViewModel(): SharedPreferenceUtils = component.sharedPreferenceUtils
    fun networkViewModel(): InternetManager = component.internetManager

    /** The build's settings: a release build. */
    val settingsViewModel = Settings()

    /** The remote configuration's modes: live ads, not test ads. */
    val configViewModel = Config()

    class Settings {
        val isDebug: Boolean = false
    }

    class Config {
        val isTestMode: Boolean = false
    }
}
