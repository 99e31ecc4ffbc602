package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.settings.history

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/* The history screens' banner place: the loaded banner alone, hidden on a failure, emptied when the banner is gone. */

fun FrameLayout.loadBannerAds(adView: View?) {
    removeAllViews()
    adView ?: return
    (adView.parent as? ViewGroup)?.removeView(adView)
    addView(adView)
    visibility = View.VISIBLE
}

fun FrameLayout.showBannerLoadError(error: String?) {
    visibility = View.GONE
}

fun FrameLayout.handleBannerAdEvent(event: Enum<*>) = removeAllViews()
