package utils

import android.view.View

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and keeps its place (INVISIBLE). */
fun View.hide() {
    visibility = View.INVISIBLE
}

/** Takes the view out of the layout (GONE). */
fun View.gone() {
    visibility = View.GONE
}
