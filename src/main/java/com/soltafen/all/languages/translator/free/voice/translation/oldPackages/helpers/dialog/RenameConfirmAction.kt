/*
 * Reads the rename text field when invoked, then either rejects the name with a toast or passes it
 * to the listener and closes the dialog. After a rejected name the dialog stays open, so the user
 * can edit the entry and confirm again.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.Toast
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnRenameDialogClickListener
import o6.RenameDialogBinding
import utils.logException

class RenameConfirmAction(
    private val binding: RenameDialogBinding,
    private val listener: OnRenameDialogClickListener,
    private val dialog: Dialog,
    private val activity: Activity,
) : Function0<Unit> {

    override fun invoke() {
        val newName = binding.editText.text.toString()
        // isBlank is also true for an empty string, so an entry of three spaces is rejected the
        // same way as an empty one.
        if (newName?.isEmpty() == true || newName?.isBlank() == true) {
            val message = activity.getString(R.string.category_empty_message)
            try {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                    .show()
            } catch (e: Exception) {
                // A failure while showing the toast is logged rather than thrown, so invoke
                // returns normally and the dialog stays open.
                logException("showToastTAG", e)
            }
        } else {
            listener.onRenameConfirmed(newName)
            dialog.dismiss()
        }
    }
}
