package bannermodels

import com.google.android.gms.ads.AdView

/** The outcome of one V3 banner load that brought an ad (a failed load reports null). */
class BannerAdState(val adView: AdView)
