/*
 * Renames a category. The text field is prefilled from initialName, and the cancel and done
 * buttons are wired with integers as in the add-category dialog.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs

import lh.DialogEditCategoryBinding
import uh.EditCategoryClickListener
import zg.BaseBindingDialog

class DialogEditCategory : BaseBindingDialog<DialogEditCategoryBinding>(
    DialogEditCategoryBinding::inflate
) {
    /**
     * Set this before setupListeners runs, since it is copied into the field there. Leaving it as
     * the empty default shows a blank field.
     */
    var initialName: String = ""

    lateinit var confirmAction: (String) -> Unit

    override fun setupListeners() {
        binding.etNameEditCategory.setText(initialName)
        binding.mbCancelEditCategory.setOnClickListener(EditCategoryClickListener(this, 0))
        binding.mbDoneEditCategory.setOnClickListener(EditCategoryClickListener(this, 1))
    }
}
