/*
 * A function object that reports a confirmed deletion to the listener, then dismisses the dialog
 * it was built with.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.dialogs.OnDeleteDialogClickListener

internal class DeleteConfirmAction(
    private val clickListener: OnDeleteDialogClickListener,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // The listener is notified before dismissal, so its handling runs while the dialog is
        // still open.
        clickListener.onDeleteConfirmed()
        dialog.dismiss()
    }

}
