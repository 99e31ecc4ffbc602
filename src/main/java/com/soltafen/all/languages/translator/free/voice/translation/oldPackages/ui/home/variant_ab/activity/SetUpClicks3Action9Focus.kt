/*
 * Forces the soft keyboard open through the input method manager. SetUpClicks3Action9 schedules it
 * 100 ms after moving focus to the simple input field.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager

class SetUpClicks3Action9Focus(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        try {
            // If the service lookup returns null, the safe call skips the toggle. Any exception is
            // logged under the showKeyBoardTag tag and not rethrown.
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } catch (e: Exception) {
            "showKeyBoardTag".logError(e)
        }
    }
}
