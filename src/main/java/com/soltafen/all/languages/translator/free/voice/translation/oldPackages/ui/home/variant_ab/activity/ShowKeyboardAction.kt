/*
 * Forces the soft keyboard open. FocusInputAction runs it 100 ms after the input gets focus.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import utils.logException

internal class ShowKeyboardAction(
    private val activity: TranslationActivityAB,
    ) : () -> Unit {
    override fun invoke() {
        try {
            // The nullable cast and safe call turn a missing service into a no-op. Any other
            // exception is logged, not thrown.
            val inputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } catch (e: Exception) {
            "showKeyBoardTag".logException(e)
        }
    }
}
