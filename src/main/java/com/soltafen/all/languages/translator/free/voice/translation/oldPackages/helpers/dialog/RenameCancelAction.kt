/*
 * Callable that, when invoked, tells the rename listener the rename was cancelled and then
 * dismisses the dialog, in that order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnRenameDialogClickListener

class RenameCancelAction(
    private val listener: OnRenameDialogClickListener,
    private val dialog: Dialog,
) : Function0<Unit> {
    override fun invoke() {
        listener.onRenameCancelled()
        dialog.dismiss()
    }
}
