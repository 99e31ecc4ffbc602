/*
 * A function object that reports a cancelled exit to the exit listener, then dismisses the dialog
 * it was built with.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnExitDialogClickListener

internal class ExitCancelAction(
    private val clickListener: OnExitDialogClickListener,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // The listener is called before dismissal, so the dialog is closed only after the listener
        // call returns.
        clickListener.onExitCancelled()
        dialog.dismiss()
    }

}
