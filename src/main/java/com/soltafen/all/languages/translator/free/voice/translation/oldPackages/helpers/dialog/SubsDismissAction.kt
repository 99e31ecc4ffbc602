/*
 * Callable that, when invoked, reports the subscription dismissal to the listener and then
 * dismisses the dialog, in that order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog

import android.app.Dialog
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnSubsPurchasedDialogClickListener

class SubsDismissAction(
    private val listener: OnSubsPurchasedDialogClickListener,
    private val dialog: Dialog,
) : Function0<Unit> {
    override fun invoke() {
        listener.onSubsDismissed()
        dialog.dismiss()
    }
}
