/*
 * Asks for a name for a new category. The cancel and done buttons each get a listener built from
 * this dialog and a distinct integer.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs

import lh.DialogAddCategoryBinding
import uh.AddCategoryClickListener
import zg.BaseBindingDialog

class DialogAddCategory : BaseBindingDialog<DialogAddCategoryBinding>(
    DialogAddCategoryBinding::inflate
) {

    /**
     * This is lateinit, so the caller must assign it before it is read, or reading it throws.
     */
    lateinit var confirmAction: (String) -> Unit


    override fun setupListeners() {
        binding.mbCancelAddCategory.setOnClickListener(AddCategoryClickListener(this, 0))
        binding.mbDoneAddCategory.setOnClickListener(AddCategoryClickListener(this, 1))
    }
}
