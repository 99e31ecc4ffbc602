/*
 * Turns each value the notes list screen observes into a change of its views, chosen by the kind
 * fixed when the observer is made. It reads the fragment's binding on every call instead of
 * keeping it. The notes go to one AdapterNote that stays on the list: it is made from
 * PrefsContextHolder on the first list and reused after that. The categories are rebuilt as plain
 * labels on every update.
 */
package ni

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.TextView
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNoteCategory
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.FragmentNotes

/**
 * What the notes list screen does with each value it observes, by kind: 0 the layout (0 list, 1 grid of two
 * columns), 1-3 the banner (loaded, failed, gone), 4 the number of notes (none: the empty text), 5 the notes,
 * 6 the categories (a label each).
 */
class NotesObserver(private val fragment: FragmentNotes, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            // Any value other than 1, null included, gives the single-column list. Each call sets
            // a new layout manager, so the list lays itself out again.
            0 -> binding.rcvListNotes.layoutManager =
                if (value == 1) GridLayoutManager(fragment.requireContext(), 2) else LinearLayoutManager(fragment.requireContext())
            1 -> fragment.consumeBannerDisplayedLiveData(value as View?)
            2 -> fragment.consumeBannerFailedLiveData(value as String?)
            3 -> fragment.consumeBannerDisplayedLiveData(null)
            4 -> binding.mtvEmptyNotes.visibility = if (value == 0) View.VISIBLE else View.GONE
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val notes = value as List<ItemDbNote>
                // Reusing the adapter already on the list keeps it and its click handling across
                // updates. Only when the list has no AdapterNote is one made through
                // PrefsContextHolder's adapter factory and set on the list.
                val adapter = binding.rcvListNotes.adapter as? qh.AdapterNote
                    ?: PrefsContextHolder(fragment, 1)().also { binding.rcvListNotes.adapter = it }
                adapter.submitList(notes)
            }
            6 -> {
                // Clearing first keeps labels from piling up: two categories observed twice leave
                // two labels, not four.
                binding.llCategoriesNotes.removeAllViews()
                @Suppress("UNCHECKED_CAST")
                (value as List<ItemDbNoteCategory>).forEach { category ->
                    binding.llCategoriesNotes.addView(TextView(fragment.requireContext()).apply {
                        text = category.title
                        // These paddings are in pixels, so the labels look tighter on denser
                        // screens.
                        setPadding(16, 8, 16, 8)
                    })
                }
            }
        }
    }
}
