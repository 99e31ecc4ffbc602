package ni

import androidx.navigation.fragment.NavHostFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.FragmentNotes
import notedetail.NoteDetailViewModel
import qh.AdapterNote

/**
 * Two parts of the notes list screen: kind 1 makes its notes adapter (as a lazy initializer; a click on a
 * note opens it in the note screen), kind 0 is its back-button handler (up to the screen before).
 */
class PrefsContextHolder(private val fragment: FragmentNotes, private val kind: Int) : () -> AdapterNote, Runnable {
    override fun invoke(): AdapterNote {
        lateinit var adapter: AdapterNote
        adapter = AdapterNote { position ->
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.fragmentNoteDetail, NoteDetailViewModel(adapter.currentList[position]).toBundle())
        }
        return adapter
    }

    override fun run() {
        if (kind == 0) NavHostFragment.findNavController(fragment).navigateUp()
    }
}
