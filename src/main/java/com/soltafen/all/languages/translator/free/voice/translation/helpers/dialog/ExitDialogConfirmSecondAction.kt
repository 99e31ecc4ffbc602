/*
 * A function object that behaves like ExitDialogConfirmAction: it calls onExitConfirmed on the
 * listener, then dismisses the dialog it holds.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnExitDialogClickListener

internal class ExitDialogConfirmSecondAction(
    private val clickListener: OnExitDialogClickListener,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // It uses the same listener callback as the first confirm action, so both confirm paths
        // lead to one handler.
        clickListener.onExitConfirmed()
        dialog.dismiss()
    }

}
