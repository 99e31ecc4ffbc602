package androidx.recyclerview.widget

import android.app.Activity
import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.R

/**
 * The category screens' list scrolling (R8 placed it beside RecyclerView): while the list scrolls
 * down the screen's add button (fabAddCategory) hides, scrolling up shows it again. screen: 2 the
 * checklist categories, 3 the note categories (the same behaviour), 4 the notes (their fabAddNote).
 */
class y_2(private val activity: Activity, private val screen: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val button = activity.findViewById<View>(if (screen == 4) R.id.fabAddNote else R.id.fabAddCategory) ?: return
        if (dy > 0) button.visibility = View.GONE else if (dy < 0) button.visibility = View.VISIBLE
    }
}
