package extensions

import android.app.Activity
import android.view.Menu
import android.widget.PopupMenu
import helpers.AdsHelper

/** The remote flag of the screens' banners (0: off). */
val bannerConfig: Int get() = AdsHelper.bannerAdsEnabled

/** The options menu's ad icon and styling, as AdsHelper sets them. */
fun Activity.styleMenu(menu: Menu) = AdsHelper.styleMenu(this, menu)

/** The pop-up menu's icons, as AdsHelper sets them. */
fun Activity.stylePopupMenu(popupMenu: PopupMenu) = AdsHelper.stylePopupMenu(this, popupMenu)
