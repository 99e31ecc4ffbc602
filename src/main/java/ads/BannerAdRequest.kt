package ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.BaseAdView

/** The banner view that V4's screens hand to the banner loader, which loads an ad into it. */
class BannerAdRequest(context: Context) : BaseAdView(context) {

    fun load(request: AdRequest) = loadAd(request)
}
