/*
 * Hides the soft keyboard by passing the window token of the activity's content view to the input
 * method manager with flags set to 0.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class TranslationAiUIAction1(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        try {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            // A missing content view gives a null token. A failed cast or a failed call is caught
            // and logged under the hideKeyboard tag and not propagated.
            imm.hideSoftInputFromWindow(
                activity.findViewById<View>(android.R.id.content)?.windowToken,
                0,
            )
        } catch (e: Exception) {
            "hideKeyboard".logError(e)
        }
    }
}
