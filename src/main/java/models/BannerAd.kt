package models

import com.google.android.gms.ads.AdView

/** A banner that loaded, kept in V3's banner cache under its screen key. */
class BannerAd(val adView: AdView)
