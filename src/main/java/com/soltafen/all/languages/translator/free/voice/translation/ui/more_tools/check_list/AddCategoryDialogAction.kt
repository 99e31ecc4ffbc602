/*
 * Gives the add button a no-argument callable: each invocation opens DialogHelper's category
 * dialog with an empty category name, so it starts blank, and passes a CategoryDialogListener
 * built from the activity and 0.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.check_list

import q9.CategoryDialogListener as ClearCategoriesAction
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.check_list.ChecklistCategoryActivity

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper

internal class AddCategoryDialogAction(
    private val activity: ChecklistCategoryActivity
) : () -> Unit {
    override fun invoke() {
        DialogHelper.showDialog(
            activity = activity,
            categoryName = "",
            showDialog = ClearCategoriesAction(activity, 0)
        )
    }
}
