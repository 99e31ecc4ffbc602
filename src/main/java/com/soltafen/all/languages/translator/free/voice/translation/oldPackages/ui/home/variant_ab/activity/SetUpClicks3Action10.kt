/*
 * Click action that opens the yearly premium screen only when the premium manager reports the user
 * as premium. The launch is deferred through the activity's runDelayed helper and uses slide-up
 * and slide-down transitions.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.content.Intent
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.ActivityPremiumYearlyNew

class SetUpClicks3Action10(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        if (activity.viewModel.premiumManager.isPremium()) {
            // When isPremium() returns false, nothing is scheduled and the click has no effect; a
            // true result queues the launch for 100 ms later.
            activity.runDelayed(
                delayMs = 100,
                onClick = {
                    activity.startActivity(Intent(activity, ActivityPremiumYearlyNew::class.java))
                    activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
                },
            )
        }
    }
}
