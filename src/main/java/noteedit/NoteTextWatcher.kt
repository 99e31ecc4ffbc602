package noteedit

import android.text.Editable
import android.text.TextWatcher
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.editNote.FragmentEditNote
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.NotesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Saves the note of the edit screen as the user types: field 1 is the title, 0 the text; both are stored
 * together (the screen's view model, once its note is loaded).
 */
class NoteTextWatcher(private val fragment: FragmentEditNote, private val field: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val binding = fragment.binding
        fragment.getViewModel<NotesViewModel>().editCurrentNote(
            title = binding.etTitleEditNote.text?.toString().orEmpty(),
            message = binding.etDescriptionEditNote.text?.toString().orEmpty(),
        )
    }
}
