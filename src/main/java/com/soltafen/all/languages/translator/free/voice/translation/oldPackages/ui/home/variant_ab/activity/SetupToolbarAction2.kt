/*
 * Starts PremiumActivityAB with slide enter and exit animations, but only when the premium manager
 * reports the user as premium; otherwise the click does nothing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.content.Intent
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.PremiumActivityAB

class SetupToolbarAction2(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        if (activity.viewModel.premiumManager.isPremium()) {
            // The intent is built and started in one chain, and the transition override on the
            // next line runs right after it, so the animations apply to this launch.
            Intent(activity, PremiumActivityAB::class.java).also { intent -> activity.startActivity(intent) }
            activity.overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
        }
    }
}
