/*
 * Opens the yearly premium screen with slide-up and slide-down animations, with no premium check
 * and no delay. Its body is the same as SetUpClicks3Action14Premium.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.content.Intent
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.ActivityPremiumYearlyNew

class StartTranslationAction1(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        activity.startActivity(Intent(activity, ActivityPremiumYearlyNew::class.java))
        // This override follows startActivity directly so that the animations apply to this
        // launch.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }
}
