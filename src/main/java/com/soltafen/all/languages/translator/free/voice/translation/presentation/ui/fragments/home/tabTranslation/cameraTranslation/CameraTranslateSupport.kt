package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.cameraTranslation

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ads.BannerAdRequest
import base.AppComponent
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey

/** The argument naming the screen a premium page was opened from, and this screen's name for it. */
const val CALL_PLACE = "call_place"
const val CAMERA_TRANSLATION_SCREEN = "CAMERA_TRANSLATION_SCREEN"

/** What the camera screen's ads ask of it: show the banner, show a full-screen ad, or no ads (premium). */
sealed class ScreenUiState {
    object AdsVisible : ScreenUiState()
    data class ShowFullAd(val adKey: InterAdKey) : ScreenUiState()
    object AdsNone : ScreenUiState()
}

/**
 * The camera screen's ads (none load here): the banner asked for, shown and hidden by key, and the state that
 * tells the screen; for a user without ads (premium) the screen shows none.
 */
class CameraAdManager : ViewModel() {
    val screenUiState = MutableLiveData<ScreenUiState>()
    val adPrepared = MutableLiveData<Unit>()
    val reloadAdScreen = MutableLiveData<Boolean>()

    fun bannerAd(request: BannerAdRequest, key: BannerAdKey) {}
    fun showBanner(key: BannerAdKey) {}
    fun hideBannerAdKey(key: BannerAdKey) {}

    fun onAdFreeUser() {
        screenUiState.value = ScreenUiState.AdsNone
    }
}

internal val Fragment.adManager: CameraAdManager
    get() = ViewModelProvider(this)[CameraAdManager::class.java]

/** Goes on to the action's screen after the interstitial shown before it (none loads here: at once). */
internal fun Fragment.doWithAdsNavigation(actionId: Int, navigate: () -> Unit) = navigate()

/** The interstitial asked for, then the screen stays (none loads here). */
internal fun Fragment.showAdOrNavigate() {
    AppComponent.InterAdManager.showInterAd(activity, InterAdKey.BACK_PRESS) {}
}

/** Asks for the screen's banner again. */
internal fun Fragment.initBanner() {
    context?.let { adManager.bannerAd(BannerAdRequest(it), BannerAdKey.CAMERA_TRANSLATE) }
}

/** Shows the text, or hides the view (gone) when there is none. */
internal fun TextView.setTextOrGone(text: CharSequence?, animated: Boolean = false) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

internal fun View.setVisibilityOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
