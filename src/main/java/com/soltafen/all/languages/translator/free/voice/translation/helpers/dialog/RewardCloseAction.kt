/*
 * A function object that reports a closed reward dialog to the listener, then dismisses the dialog
 * it was built with.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnRewardDialogClickListener

internal class RewardCloseAction(
    private val clickListener: OnRewardDialogClickListener,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // The callback comes first, so the listener runs while the dialog is still visible.
        clickListener.onRewardClosed()
        dialog.dismiss()
    }

}
