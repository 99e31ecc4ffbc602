/*
 * Picks the next entrance destination when invoked for a FragmentEntranceStart that is still
 * added. Premium users, and non-premium users with no interstitial loaded, are routed at once by
 * the first_entrance_in_app flag. Otherwise the loaded interstitial is shown, and routing waits
 * for its dismissal through InterstitialDismissListener. Any exception, such as a host that is not
 * an EntranceActivity, is only logged, and no navigation happens.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.fragments

import adcallbacks.AdContentCallback
import ads.InterstitialAdHolder
import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments.FragmentEntranceStart
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.EntranceActivity

internal class IntentMethodAction(private val fragment: FragmentEntranceStart): () -> Unit {

    override fun invoke() {
        if (fragment.isAdded) {
            try {
                fun goHome() {
                    (fragment.activity as EntranceActivity).launchFeature(SplashFeature.HOME)
                }

                fun goChoice() {
                    (fragment.activity as EntranceActivity).showFragment(
                        "entrance_choice",
                        null
                    )
                }
                fun goLanguage() {
                    (fragment.activity as EntranceActivity).showFragment(
                        "entrance_language",
                        null
                    )
                }

                val state = FragmentEntranceStart.DEFAULT_STATE
                // Premium example: first_entrance_in_app true, or missing since it defaults to
                // true, opens the language page; false goes home.
                if (fragment.getDiComponent().appPreferences().isPremium()) {
                    if (fragment.getDiComponent().appPreferences().sharedPreferences.getBoolean(
                            "first_entrance_in_app",
                            true
                        )
                    ) {
                        goLanguage()
                    } else {
                        goHome()
                    }
                } else {
                    // With no ad loaded the rules match InterstitialDismissAction: first entrance
                    // first, then premium, else the choice page.
                    if (InterstitialAdHolder.interstitialAd == null) {

                        if (fragment.getDiComponent().appPreferences().sharedPreferences.getBoolean(
                                "first_entrance_in_app",
                                true
                            )
                        ) {
                            goLanguage()
                        } else if (fragment.getDiComponent().appPreferences().isPremium()) {
                            goHome()
                        } else goChoice()
                    } else {
                        if (fragment.isAdded) {
                            val hostActivity = fragment.activity

                            val con = InterstitialDismissListener(fragment)

                            // If the fragment has lost its activity, no ad is shown and nothing
                            // navigates.
                            if (hostActivity != null) {
                                // The callback is attached before show so that closing the ad can
                                // run InterstitialDismissListener.
                                InterstitialAdHolder.interstitialAd?.fullScreenContentCallback =
                                    AdContentCallback(con, 0)
                                InterstitialAdHolder.interstitialAd?.show(hostActivity)
                            }
                        }

                    }
                }
            } catch (e: Exception){
                Log.d("intentMethodTAG", "intentMethod: ${e.message}")
            }
        }
    }
}
