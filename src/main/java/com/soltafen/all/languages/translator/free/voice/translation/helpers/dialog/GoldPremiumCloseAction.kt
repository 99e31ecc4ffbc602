/*
 * A function object that tells the gold premium listener the dialog was closed, then dismisses the
 * dialog it was built with.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnGoldPremiumDialogClickListener

internal class GoldPremiumCloseAction(
    private val clickListener: OnGoldPremiumDialogClickListener,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // The close callback fires first, so the listener runs before the dialog disappears.
        clickListener.onGoldPremiumClose()
        dialog.dismiss()
    }

}
