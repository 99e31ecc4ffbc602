package extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView

/** Shows the view. */
fun View.makeVisible() {
    visibility = View.VISIBLE
}

/** Puts the ad view into this place, in place of what it held, and shows the place. */
fun FrameLayout.attachAdView(adView: AdView) {
    (adView.parent as? android.view.ViewGroup)?.removeView(adView)
    removeAllViews()
    addView(adView)
    visibility = View.VISIBLE
}

/** Runs action on each tap of the view. */
fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Runs action on each tap of the view (V2's screens name it so). */
fun View.setSafeClickListener(action: () -> Unit) = setOnClickAction(action)

/** Runs action on each tap of the view (V2's screens name it so). */
fun View.setClickListener(action: () -> Unit) = setOnClickAction(action)

/** Hides the soft keyboard of the view that has the focus, if any. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
