/*
 * A processing dialog that inflates DialogProcessingBinding; setupDialog turns off cancelation, so
 * the user cannot dismiss it on their own.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs

import com.soltafen.all.languages.translator.free.voice.translation.databinding.DialogProcessingBinding
import dialogbase.BaseDialog

class DialogProcessing : BaseDialog<DialogProcessingBinding>(DialogProcessingBinding::inflate) {
    override fun setupDialog() {
        isCancelable = false
    }
}
