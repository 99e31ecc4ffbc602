package n9

import android.view.MenuItem
import android.widget.PopupMenu
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

/**
 * A note's pop-up menu, by the screen that opens it: 5, the notes' archive (pin or unpin,
 * unarchive, move to the trash); 6, the notes list (pin or unpin, archive, move to the trash); 7,
 * the notes' trash (restore the note, or delete it for good).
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
            (screen == 5 || screen == 6) && menuItem.itemId == R.id.menu_pin -> {
                item.pin = if (item.pin == 0) 1 else 0
                notes.updateNote(item)
                true
            }
            (screen == 5 || screen == 6) && menuItem.itemId == R.id.menu_archive -> {
                // The archive's entry takes the note out of the archive, the list's puts it in.
                item.archive = if (screen == 5) 0 else 1
                notes.updateNote(item)
                true
            }
            (screen == 5 || screen == 6) && menuItem.itemId == R.id.menu_delete -> {
                item.trash = 1
                notes.updateNote(item)
                true
            }
            else -> false
        }
    }
}
