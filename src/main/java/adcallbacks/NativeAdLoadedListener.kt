package adcallbacks

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Stand-in for the receiver of V2's exit and preload native ads (which loader: kind): the ad
 * stand-in loads nothing, so no ad arrives.
 */
class NativeAdLoadedListener(private val kind: Int) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {}
}
