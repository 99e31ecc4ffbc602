/*
 * Observer callback that attaches each AdView it receives to the held FrameLayout through the
 * attachAdView extension.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import extensions.attachAdView

internal class InitObserversAddAd(
    private val layout: FrameLayout,
) : (AdView) -> Unit {
    override fun invoke(adView: AdView) {
        layout.attachAdView(adView)
    }
}
