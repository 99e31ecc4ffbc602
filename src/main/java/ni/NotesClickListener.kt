package ni

import android.view.View

/** A click handler of the notes list screen. */
class NotesClickListener(private val onClick: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) = onClick()
}
