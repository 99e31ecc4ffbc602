/*
 * A function object with the same behaviour as RewardDismissAction: it dismisses its dialog and
 * calls no listener.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import android.app.Dialog

internal class RewardDismissSecondAction(private val dialog: Dialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }

}
