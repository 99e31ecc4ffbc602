/*
 * Callable that, when invoked, tells the delete listener the deletion was confirmed and then
 * dismisses the dialog, in that order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnDeleteDialogClickListener

class DeleteConfirmAction(
    private val listener: OnDeleteDialogClickListener,
    private val dialog: Dialog,
) : Function0<Unit> {
    override fun invoke() {
        listener.onDeleteConfirmed()
        dialog.dismiss()
    }
}
