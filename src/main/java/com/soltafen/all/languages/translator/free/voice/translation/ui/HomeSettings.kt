package com.soltafen.all.languages.translator.free.voice.translation.ui

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.ScreenPreferences
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.ScreenViewModel
import com.soltafen.all.languages.translator.free.voice.translation.utils.NetworkChecker

/*
 * What V2's home (MainActivity) reads through viewModel: the app's settings and whether the device is online. The
 * theme is 0 dark, 1 light (light until chosen, as V3's screens); the screen translator's flag is the program's
 * "sonic_service" setting; the app's language is the one the in-app language screens store (English until chosen).
 */

val BaseActivity<*>.viewModel: ScreenViewModel get() = ScreenViewModel(this)

fun ScreenPreferences.dayNightTheme(): Int = sharedPreferences.getInt("day_night_theme", 1)

fun ScreenPreferences.setDayNightTheme(theme: Int) = sharedPreferences.edit().putInt("day_night_theme", theme).apply()

fun ScreenPreferences.isSonicServiceEnabled(): Boolean = sharedPreferences.getBoolean("sonic_service", false)

fun ScreenPreferences.setSonicServiceEnabled(enabled: Boolean) =
    sharedPreferences.edit().putBoolean("sonic_service", enabled).apply()

fun ScreenPreferences.getAppLanguageCode(): String =
    sharedPreferences.getString("in_app_language_code", null) ?: "en"

fun ScreenPreferences.setAppLanguageCode(code: String) =
    sharedPreferences.edit().putString("in_app_language_code", code).apply()

fun NetworkChecker.isOnline(): Boolean = isConnected()

