package androidx.recyclerview.widget

import android.app.Activity
import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.R

/**
 * The category screens' list scrolling (R8 placed it beside RecyclerView): while the list scrolls
 * down the screen's add button hides, scrolling up shows it again. screen: 1 the checklists
 * (fabAddChecklist), 2 the checklist categories and 3 the note categories (fabAddCategory), 4 the notes (fabAddNote).
 */
class y_2(private val activity: Activity, private val screen: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val id = when (screen) { 1 -> R.id.fabAddChecklist; 4 -> R.id.fabAddNote; else -> R.id.fabAddCategory }
        val button = activity.findViewById<View>(id) ?: return
        if (dy > 0) button.visibility = View.GONE else if (dy < 0) button.visibility = View.VISIBLE
    }
}
