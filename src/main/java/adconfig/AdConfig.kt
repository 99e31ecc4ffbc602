package adconfig

import android.app.Activity
import android.view.Menu
import helpers.AdsHelper

/** Whether the screens' banners are on (their remote flag is not 0). */
val isBannerAdEnabled: Boolean get() = AdsHelper.bannerAdsEnabled != 0

/** The options menu's icons, as AdsHelper shows them. */
fun Activity.showAdIconInOverflowMenu(menu: Menu) = AdsHelper.styleMenu(this, menu)
