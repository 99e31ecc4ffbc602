package di

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel
import org.koin.core.context.GlobalContext

/** The shared view models of V3's screens (BaseActivity.appViewModels). */
class AppViewModels {
    /** V3's saved words (the Koin module's). */
    val dictionaryViewModel: DictionaryViewModel by lazy { GlobalContext.get().get() }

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
