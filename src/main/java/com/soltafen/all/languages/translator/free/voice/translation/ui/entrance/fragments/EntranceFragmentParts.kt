package com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.fragments

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.soltafen.all.languages.translator.free.voice.translation.ads.AdManager
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import di.AppComponent
import di.SharedPreferenceUtils
import org.koin.core.context.GlobalContext

/* What V2's entrance pages reach through their fragment's diComponent, under their names. */

fun BaseFragment<*>.getDiComponent(): AppComponent = diComponent

/** The app's settings. */
fun AppComponent.appPreferences(): SharedPreferenceUtils = sharedPreferenceUtils

/** The app's settings file (the one SharedPreferenceUtils reads). */
val SharedPreferenceUtils.sharedPreferences: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(GlobalContext.get().get<Context>())

/** The theme: 0 dark, 1 light. */
fun SharedPreferenceUtils.getThemeMode(): Int = themeMode()

/** The preloaded native ad's holder of the entrance's choice page. */
val AppComponent.adManager: Lazy<AdManager> get() = lazy { AdManager() }
