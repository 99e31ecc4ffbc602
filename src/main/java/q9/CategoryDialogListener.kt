package q9

import android.app.Activity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnRenameDialogClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

/**
 * The new category dialog's answer, by the screen that opened it: 0, the checklist categories, and 1, the
 * checklist editor (a category of the name given is added; an empty name adds none).
 */
class CategoryDialogListener(private val activity: Activity, private val screen: Int) : OnRenameDialogClickListener {
    override fun onRenameConfirmed(newName: String) {
        val name = newName.trim()
        if ((screen == 0 || screen == 1) && name.isNotEmpty()) {
            (activity as BaseActivity<*>).appComponent().viewModel().addCategory(ChecklistCategoryItem(title = name))
        }
    }

    override fun onRenameCancelled() {}
}
