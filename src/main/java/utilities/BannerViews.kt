package utilities

import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import extensions.attachAdView

/** Puts the banner that loaded into this place, in place of what it held, and shows the place. */
fun FrameLayout.addBannerView(adView: AdView) = attachAdView(adView)

/** The screen that opened, for analytics. */
fun logScreen(screenName: String) = helpers.logScreen(screenName)
