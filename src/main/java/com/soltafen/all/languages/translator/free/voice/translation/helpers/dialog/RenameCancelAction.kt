/*
 * A function object that reports a cancelled rename to the listener, then dismisses the dialog it
 * was built with.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.dialogs.OnRenameDialogClickListener

internal class RenameCancelAction(
    private val clickListener: OnRenameDialogClickListener,
    private val dialog: Dialog,
) : () -> Unit {
    override fun invoke() {
        // No text is read from the dialog here, so any edits the user typed are dropped.
        clickListener.onRenameCancelled()
        dialog.dismiss()
    }

}
