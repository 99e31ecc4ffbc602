package nativeads

import android.view.View
import android.view.ViewGroup
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.natives.enums.NativeType

/**
 * Ad stand-in: the native ad of V3's onboarding page. No ad is loaded here (the Mobile Ads stand-in answers none),
 * so its place stays empty and hidden.
 */
class AdmobNativeAd {
    fun showAdsNativeInColony(container: ViewGroup, nativeType: NativeType) {
        container.removeAllViews()
        container.visibility = View.GONE
    }
}
