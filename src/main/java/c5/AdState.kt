package c5

import com.google.android.gms.ads.nativead.NativeAd

/** The ad V2's home keeps for its exit dialog (ads are not rebuilt here: none loads, so it stays null and back exits on a double press). */
object AdState {
    var exitInterstitial: NativeAd? = null
}
