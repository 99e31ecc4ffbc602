/*
 * Back-press handler that shows the back-press interstitial through the view model's backPressAds,
 * with BackPressCallback and argument 0 as the next action.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import callbacks.BackPressCallback

internal class RegisterBackPressAction(
    private val activity: TranslationActivityAB,
    ) : () -> Unit {
    override fun invoke() {
        activity.viewModel.backPressAds.show(
            activity = activity,
            fromWhere = InterAdKey.BACK_PRESS,
            onNextAction = BackPressCallback(activity, 0),
        )
    }
}
