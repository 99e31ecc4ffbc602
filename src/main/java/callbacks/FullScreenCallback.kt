package callbacks

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** The start interstitial's end: dismissed or failed to show, the entrance goes on (onDone). */
class FullScreenCallback(private val onDone: () -> Unit) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() = onDone()

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = onDone()
}
