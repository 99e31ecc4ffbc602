package adstate

import androidx.lifecycle.MutableLiveData

/**
 * The load state of the onboarding page's native ad (1: an ad is loaded and can be shown). Ads are not rebuilt
 * here (the Mobile Ads stand-in loads nothing), so no loader sets it and the page shows no ad.
 */
val nativeAdsLoadState = MutableLiveData<Int>()
