/*
 * Handles the premium unlock button by turning the premium switch back off, logging an analytics
 * event and opening the yearly premium screen.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.content.Intent
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.ActivityPremiumYearlyNew
import utils.logEvent

internal class PremiumUnlockAction(
    private val activity: TranslationActivityAB,
    ) : () -> Unit {
    override fun invoke() {
        activity.ai.premiumSection.premiumSwitch.isChecked = false
        "premium_unlock_button".logEvent()
        activity.startActivity(
            Intent(activity, ActivityPremiumYearlyNew::class.java)
        )
        // This is called right after startActivity so that the slide animations apply to this
        // transition.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }
}
