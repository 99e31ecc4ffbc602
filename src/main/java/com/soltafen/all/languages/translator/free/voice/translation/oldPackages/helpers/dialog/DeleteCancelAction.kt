/*
 * Callable that, when invoked, tells the delete listener the action was cancelled and then
 * dismisses the dialog, in that order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnDeleteDialogClickListener

class DeleteCancelAction(
    private val listener: OnDeleteDialogClickListener,
    private val dialog: Dialog,
) : Function0<Unit> {
    override fun invoke() {
        listener.onDeleteCancelled()
        dialog.dismiss()
    }
}
