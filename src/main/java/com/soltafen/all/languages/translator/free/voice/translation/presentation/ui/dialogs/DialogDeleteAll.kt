/*
 * Asks the user to confirm deleting everything. Cancel and done share one listener class, told
 * apart by the integer each is built with.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs

import lh.DialogDeleteAllBinding
import uh.DeleteAllClickListener
import zg.BaseBindingDialog

class DialogDeleteAll :
    BaseBindingDialog<DialogDeleteAllBinding>(DialogDeleteAllBinding::inflate) {
    /**
     * The caller must assign this before it is read, or the lateinit access throws.
     */
    lateinit var deleteAction: () -> Unit

    override fun setupListeners() {
        binding.mbCancelDeleteAll.setOnClickListener(DeleteAllClickListener(this, 0))
        binding.mbDoneDeleteAll.setOnClickListener(DeleteAllClickListener(this, 1))
    }
}
