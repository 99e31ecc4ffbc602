package adcallbacks

import com.google.android.gms.ads.FullScreenContentCallback

/** A full-screen ad's callback that runs the screen's next step once the ad is closed (which screen's: the kind). */
class AdContentCallback(private val onDismissed: () -> Unit, private val kind: Int) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        onDismissed()
    }
}
