/*
 * Opens the yearly premium screen with slide-up and slide-down animations on every call. Unlike
 * SetUpClicks3Action10, it checks no premium state and adds no delay.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.content.Intent
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.ActivityPremiumYearlyNew

class SetUpClicks3Action14Premium(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        activity.startActivity(Intent(activity, ActivityPremiumYearlyNew::class.java))
        // This call comes right after startActivity so that the custom animations apply to this
        // launch.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }
}
