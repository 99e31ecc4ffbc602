package callbacks

import android.app.Activity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnRenameDialogClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

/**
 * The new category dialog's answer, by the screen that opened it: 2, the note editor, and 3, the
 * note categories (a note category of the name given is added; an empty name adds none).
 */
class CategoryDialogListener(private val activity: Activity, private val screen: Int) : OnRenameDialogClickListener {
    override fun onRenameConfirmed(newName: String) {
        val name = newName.trim()
        if ((screen == 2 || screen == 3) && name.isNotEmpty()) {
            (activity as BaseActivity<*>).appComponent.getNoteCategoryRepository().addCategory(NoteCategoryItem(title = name))
        }
    }

    override fun onRenameCancelled() {}
}
