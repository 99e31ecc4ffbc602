package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import bannermodels.BannerAdState
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels.BannerAdViewModel
import speech.SpeechCallback
import speech.SpeechRecognizerHelper
import utils.logEvent
import java.util.WeakHashMap

// The steps of V3's AI screens (AI chat, AI dictionary) on their BaseActivity.

/** Runs block; a failure is logged under tag, not thrown. */
fun BaseActivity<*>.runSafely(tag: String, block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        logError(tag, e)
    }
}

/** The AI dictionary's notes to the user (toasts). */
fun BaseActivity<*>.showResultMessage(@StringRes messageResId: Int) = showToast(messageResId)
fun BaseActivity<*>.showResultError(message: String) = showToast(message)

fun BaseActivity<*>.firebaseLogEvent(eventName: String) = logEvent(eventName)

/** The screen as the context its helpers are made with. */
val BaseActivity<*>.activityContext: Context? get() = this

/** Puts text on the clipboard. */
fun BaseActivity<*>.copyClipboardData(text: String) {
    try {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", text))
    } catch (e: Exception) {
        logError("copyClipboardData", e)
    }
}

private val speechCallbacks = WeakHashMap<BaseActivity<*>, SpeechCallback>()
private val speechHelpers = WeakHashMap<BaseActivity<*>, SpeechRecognizerHelper>()

/** Where the screen's speech input reports (set before speechHelper starts). */
var BaseActivity<*>.speechErrorCallback: SpeechCallback?
    get() = speechCallbacks[this]
    set(value) {
        speechCallbacks[this] = value
    }

/** The screen's speech input (one per screen, released with it). */
val BaseActivity<*>.speechHelper: SpeechRecognizerHelper?
    get() = speechHelpers.getOrPut(this) {
        val activity = this
        SpeechRecognizerHelper(activity) { speechCallbacks[activity] }.also { helper ->
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    helper.destroy()
                    speechHelpers.remove(activity)
                    speechCallbacks.remove(activity)
                }
            })
        }
    }

/** Shows the picture (a drawable resource) through Glide. */
fun ImageView.loadImageWithGlide(resId: Int) {
    Glide.with(this).load(resId).into(this)
}

/** Shows the banner that loaded in this place (taken from any place it had). */
fun FrameLayout.addBannerView(adView: AdView) {
    (adView.parent as? android.view.ViewGroup)?.removeView(adView)
    removeAllViews()
    addView(adView)
    visibility = android.view.View.VISIBLE
}

/** A load that brought no banner: its place is emptied. */
val BannerAdViewModel.bannerRemoved: LiveData<Unit> get() = adFailedLiveData

/** Asks for the banner of key into adView: bannerLoaded hears it, bannerRemoved a refusal. */
fun BannerAdViewModel.loadBanner(adView: AdView, key: BannerAdKey) {
    useCase.loadBannerAd(adView, key) { state: BannerAdState? ->
        if (state != null) adLiveData.postValue(state.adView) else adFailedLiveData.postValue(Unit)
    }
}

/** Destroys the banner of key; bannerCleared hears it when one was shown. */
fun BannerAdViewModel.unloadBanner(key: BannerAdKey) {
    if (useCase.destroyBanner(key)) destroyedLiveData.postValue(Unit)
}
