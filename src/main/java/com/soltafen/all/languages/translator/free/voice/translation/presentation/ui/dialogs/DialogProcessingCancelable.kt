/*
 * A processing dialog that the user cannot dismiss the usual way; its only exit is the cancel
 * button, which hands the decision to a document-translate listener instead of closing the dialog
 * itself.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs

import com.soltafen.all.languages.translator.free.voice.translation.databinding.DialogProcessingCancelableBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.documentTranslate.DocumentTranslateListener
import dialogbase.BaseDialog

class DialogProcessingCancelable : BaseDialog<DialogProcessingCancelableBinding>(DialogProcessingCancelableBinding::inflate) {
    /**
     * Must be assigned before the cancel button is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentTranslateListener: DocumentTranslateListener

    override fun setupDialog() {
        isCancelable = false
        binding.mbCancelDialogProcessing.setOnClickListener {
            documentTranslateListener.onCancelDocumentTranslate()
        }
    }
}
