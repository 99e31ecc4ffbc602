package q9

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnChecklistCategoryUpdateClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnRenameDialogClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem

/**
 * The rename dialog's answer for a category, by the screen that opened it: 0, the checklist
 * categories (the category takes the name given and the screen stores it through
 * onChecklistCategoryRename).
 */
class CategoryRenameDialogListener(
    private val screen: Int,
    private val item: ChecklistCategoryItem,
    private val listener: OnChecklistCategoryUpdateClickListener,
) : OnRenameDialogClickListener {
    override fun onRenameConfirmed(newName: String) {
        val name = newName.trim()
        if (screen == 0 && name.isNotEmpty()) {
            item.title = name
            listener.onChecklistCategoryRename(item)
        }
    }

    override fun onRenameCancelled() {}
}
