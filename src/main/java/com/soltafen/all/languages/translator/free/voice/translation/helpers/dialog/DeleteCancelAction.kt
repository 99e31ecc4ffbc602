/*
 * A function object that tells the delete listener the deletion was cancelled, then dismisses the
 * dialog it was built with, in that order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.dialogs.OnDeleteDialogClickListener

internal class DeleteCancelAction(
    private val clickListener: OnDeleteDialogClickListener,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // The listener runs while the dialog is still showing, so the dismiss still happens
        // afterwards.
        clickListener.onDeleteCancelled()
        dialog.dismiss()
    }

}
