/*
 * Routes the entrance flow once the interstitial from the start page is dismissed, provided the
 * fragment is still added. A first entrance opens the language page; otherwise premium users go
 * home and the rest see the choice page.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.fragments

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments.FragmentEntranceStart
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.EntranceActivity

internal class InterstitialDismissAction(private val fragment: FragmentEntranceStart): () -> Unit {

    override fun invoke() {
        if (fragment.isAdded) {
            val state = FragmentEntranceStart.DEFAULT_STATE
            // The flag defaults to true, so a missing key counts as a first entrance and outranks
            // premium.
            if (fragment.getDiComponent().appPreferences().sharedPreferences.getBoolean(
                    "first_entrance_in_app",
                    true
                )
            ) {
                (fragment.activity as EntranceActivity).showFragment(
                    "entrance_language",
                    null
                )
            } else if (fragment.getDiComponent().appPreferences().isPremium()) {
                (fragment.activity as EntranceActivity).launchFeature(SplashFeature.HOME)
            } else {
                (fragment.activity as EntranceActivity).showFragment(
                    "entrance_choice",
                    null
                )
            }
        }
    }
}

/** What the start page's interstitial runs once closed: the next entrance step (InterstitialDismissAction). */
internal class InterstitialDismissListener(private val fragment: FragmentEntranceStart) : () -> Unit {
    /**
     * A new action is built on every call, so the listener keeps no state besides the fragment.
     */
    override fun invoke() = InterstitialDismissAction(fragment).invoke()
}
