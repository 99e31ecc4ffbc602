package extensions

import android.view.View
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
