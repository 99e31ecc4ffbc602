package callbacks

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnNoteCategoryUpdateClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnRenameDialogClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem

/**
 * The rename dialog's answer for a category, by the screen that opened it: 1, the note categories
 * (the category takes the name given and the screen stores it through onNoteCategoryEdit).
 */
class CategoryRenameListener(
    private val screen: Int,
    private val item: NoteCategoryItem,
    private val listener: OnNoteCategoryUpdateClickListener,
) : OnRenameDialogClickListener {
    override fun onRenameConfirmed(newName: String) {
        val name = newName.trim()
        if (screen == 1 && name.isNotEmpty()) {
            item.title = name
            listener.onNoteCategoryEdit(item)
        }
    }

    override fun onRenameCancelled() {}
}
