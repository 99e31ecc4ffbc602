/*
 * A function object that reports a confirmed subscription dialog to the listener, then dismisses
 * the dialog it was built with.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnSubsPurchasedDialogClickListener

internal class SubsContinueAction(
    private val clickListener: OnSubsPurchasedDialogClickListener,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // The listener callback runs before dismissal, so the dialog closes only after the
        // listener call returns.
        clickListener.onSubsConfirmed()
        dialog.dismiss()
    }

}
