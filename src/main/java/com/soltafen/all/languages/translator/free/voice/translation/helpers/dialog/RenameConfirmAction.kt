/*
 * A function object for the rename dialog's confirm button that checks the typed name before
 * accepting it. Blank input keeps the dialog open and shows a message; any other input goes to the
 * listener.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.Toast
import androidx.work.z_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.dialogs.OnRenameDialogClickListener
import databinding.RenameDialogBinding

internal class RenameConfirmAction(
    private val binding: RenameDialogBinding,
    private val clickListener: OnRenameDialogClickListener,
    private val dialog: Dialog,
    private val activity: Activity,
) : () -> Unit {
    /**
     * The text is read at click time, not at construction, so it reflects the user's latest edits.
     */
    override fun invoke() {
        val updatedText = binding.nameEditText.text.toString()
        // A name made only of whitespace, such as three spaces, is rejected like an empty one.
        if (updatedText.isEmpty() || updatedText.isBlank()) {
            val toastMessage = activity.getString(R.string.category_empty_message)
            // Toast display is wrapped so that a failure to show it cannot crash the click
            // handler; the dialog simply stays open.
            try {
                Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                z_2.k("showToastTAG", e)
            }
        } else {
            // The text is passed on untrimmed, so " notes " arrives with its spaces. The dialog
            // closes only on this branch.
            clickListener.onRenameConfirmed(updatedText)
            dialog.dismiss()
        }
    }

}
