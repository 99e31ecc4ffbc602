package viewhelpers

import android.app.Activity
import android.view.View
import sharing.shareText

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Offers the text to the apps that take plain text. */
fun Activity.shareData(text: String) = shareText(this, text)
