/*
 * A function object that reports a dismissed subscription dialog to the listener, then dismisses
 * the dialog it was built with.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.dialogs.OnSubsPurchasedDialogClickListener

internal class SubsDismissAction(
    private val clickListener: OnSubsPurchasedDialogClickListener,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // The listener is notified first, so the dialog is still showing while the callback runs.
        clickListener.onSubsPurchasedDismissed()
        dialog.dismiss()
    }

}
