package noteobservers

import androidx.lifecycle.Observer
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.notepad.TextNotesActivity

/**
 * The notes list's feeds (kind 0: all notes, 1: the selected category's): each list shown fills
 * the screen's list and sets whether it is empty. It stands beside TextNotesActivity, which it
 * reaches, and is built with it.
 */
class NotesObserver(private val activity: TextNotesActivity, private val kind: Int) : Observer<List<NotepadItem>> {
    override fun onChanged(value: List<NotepadItem>) {
        activity.setNotesListValidation(value.isEmpty())
        activity.notepadAdapter.updateNotes(value)
    }
}
