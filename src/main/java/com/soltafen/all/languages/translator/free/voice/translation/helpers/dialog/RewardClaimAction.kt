/*
 * A function object that reports a claimed reward to the reward listener, then dismisses the
 * dialog it was built with.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnRewardDialogClickListener

internal class RewardClaimAction(
    private val clickListener: OnRewardDialogClickListener,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // The listener is notified before dismissal, so its work starts while the dialog is still
        // showing.
        clickListener.onRewardClaimed()
        dialog.dismiss()
    }

}
