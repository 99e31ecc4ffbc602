package adcallbacks

import com.google.android.gms.ads.nativead.NativeAd
import com.soltafen.all.languages.translator.free.voice.translation.ads.AdmobNativeListener

/**
 * Stand-in for the hand-over of V2's loaded native ad to nativeListener: the ad stand-in loads
 * nothing, so no ad arrives.
 */
class TranslatorNativeAdLoadedListener(private val nativeListener: AdmobNativeListener) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {}
}
