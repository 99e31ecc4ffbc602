package ads

import com.google.android.gms.ads.interstitial.InterstitialAd

/** The interstitial loaded at start (splash/entrance) and shown once the app is ready; null when none. */
object InterstitialAdHolder {
    var interstitialAd: InterstitialAd? = null

    var ad: InterstitialAd?
        get() = interstitialAd
        set(value) {
            interstitialAd = value
        }
}
