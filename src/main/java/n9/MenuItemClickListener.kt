package n9

import android.view.MenuItem
import android.widget.PopupMenu
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

/**
 * A note's pop-up menu, by the screen that opens it: 7, the notes' trash (restore the note, or
 * delete it for good).
 */
class MenuItemClickListener(
    private val screen: Int,
    private val activity: BaseActivity<*>,
    private val item: NotepadItem,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val notes = activity.appComponent.notepadRepository
        return when {
            screen == 7 && menuItem.itemId == R.id.menu_restore -> { notes.restoreNote(item); true }
            screen == 7 && menuItem.itemId == R.id.menu_delete_from_trash -> { notes.deleteNote(item); true }
            else -> false
        }
    }
}
