package com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities

import android.content.Context
import android.content.SharedPreferences
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.utils.NetworkChecker
import com.soltafen.all.languages.translator.free.voice.translation.data.enums.FeatureStatus as V4FeatureStatus
import app.helpers.TranslatePreferences
import di.AppComponent
import org.koin.core.context.GlobalContext

/** What V2's screens reach through viewModel(): the app's settings and whether the device is online. */
class ScreenViewModel(private val context: Context) {
    fun preferences(): ScreenPreferences = ScreenPreferences(context)

    fun connectivity(): NetworkChecker = NetworkChecker(context)
}

/**
 * The app's settings as V2's screens read them: premium is what billing stored as bought (unpaid
 * until then); a feature is owned as V4's settings say; points are the currency converter's
 * (currency_conv_points, none until earned); the accessibility service's grant is the program's
 * stored flag for its screen-translator service.
 */
class ScreenPreferences(private val context: Context) {
    private val local = DataSourceLocalPreferences(context)

    val sharedPreferences: SharedPreferences get() = local.sharedPreferences

    fun isPremium(): Boolean = local.isPremium()

    fun hasFeature(feature: FeatureStatus): Boolean {
        // V3's PRO_OCR is V4's CAMERA_TRANSLATE; the other features have the same names
        val v4 = if (feature == FeatureStatus.PRO_OCR) V4FeatureStatus.CAMERA_TRANSLATE
        else V4FeatureStatus.values().firstOrNull { it.name == feature.name }
        return if (v4 != null) local.hasFeature(v4) else isPremium()
    }

    fun points(): Long = sharedPreferences.getLong("currency_conv_points", 0L)

    fun setAccessibilityGranted(granted: Boolean) = TranslatePreferences.getInstance(context).setMagicService(granted)
}

/** The settings as V2's screens reach them through diComponent. */
val AppComponent.notepadPreferences: ScreenPreferences get() = ScreenPreferences(GlobalContext.get().get())

fun BaseActivity<*>.viewModel(): ScreenViewModel = ScreenViewModel(this)

/** Shows the message of that string resource as a toast. */
fun BaseActivity<*>.showErrorMessage(messageRes: Int) = showToast(getString(messageRes))
