package helpers

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import a9.KeyboardUtils
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView

/** V4's small view helpers, called as functions (hide(view)) or on the view (view.hide()). */
fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun hide(view: View) {
    view.visibility = View.GONE
}

fun gone(view: View) {
    view.visibility = View.GONE
}

@JvmName("showView")
fun View.show() = show(this)


fun hideKeyboard(activity: Activity?) = KeyboardUtils.hide(activity)

@JvmName("hideActivityKeyboard")
fun Activity?.hideKeyboard() = KeyboardUtils.hide(this)

/** The string resource's text; null without a context. */
fun resolveString(context: Context?, resId: Int): String? = context?.getString(resId)

fun runDelayed(delayMillis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}

fun bind(view: ImageView, resId: Int) = view.setImageResource(resId)

/** The card's stroke in the colour resource. */
fun setStroke(card: MaterialCardView, colorResId: Int) {
    card.strokeColor = ContextCompat.getColor(card.context, colorResId)
}
