/*
 * A function object that reports a confirmed exit to the exit listener, then dismisses its dialog,
 * in that order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnExitDialogClickListener

internal class ExitDialogConfirmAction(
    private val clickListener: OnExitDialogClickListener,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // Any code run in the listener sees the dialog still showing, because the dismiss comes
        // after it.
        clickListener.onExitConfirmed()
        dialog.dismiss()
    }

}
