package loaders

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import helpers.ContextHelper

/** Requests one native ad for V3's screens; the result (null when none came) goes to the callback. */
class NativeAdLoader(private val contextHelper: ContextHelper) {
    fun load(adId: String, onResult: (NativeAd?) -> Unit) {
        AdLoader.Builder(contextHelper.context, adId)
            .forNativeAd { onResult(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = onResult(null)
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
