/*
 * Toolbar back action with two steps. It first hides the soft keyboard using the window token of
 * the activity's content view. It then asks the interstitial ad manager to show the BACK_PRESS ad,
 * passing a BackPressCallback built from the activity and 0.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import callbacks.BackPressCallback

class SetupToolbarAction1(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        try {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            // If the content view is missing, the token is null. A failure in this block is caught
            // and logged under hideKeyboard, so the ad request below still runs.
            imm.hideSoftInputFromWindow(
                activity.findViewById<View>(android.R.id.content)?.windowToken,
                0,
            )
        } catch (e: Exception) {
            "hideKeyboard".logError(e)
        }

        activity.viewModel.interAdManager.show(
            activity,
            InterAdKey.BACK_PRESS,
            BackPressCallback(activity, 0),
        )
    }
}
