package helpers

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.gms.ads.AdListener

/**
 * The ad settings and counters that V2/V3 screens share: how often an interstitial may show
 * (counters that screens count up against their limits), which banner placement and plan a screen
 * uses, the lookup of a native ad layout's views, and the menus' icons. Remote-config values keep
 * their defaults here: nothing of the program fetches them.
 */
object AdsHelper {

    // ---// Flags (0 = off)
    @JvmField var ADS_FLAG = 0
    @JvmField var homeAdsEnabled = 0
    @JvmField var showAdAfterClick = 0
    @JvmField var showGamesButton = 0
    @JvmField var onboardingFlow = 0
    @JvmField var selectedPlan = 0
    @JvmStatic fun getMainActivityAdMode(): Int = ADS_FLAG

    // ---// Interstitial counters and the limits they are checked against
    @JvmField var interCounter = 1
    @JvmField var interLimit = 3
    @JvmField var interThreshold = 3
    @JvmField var interstitialCounter = 1
    @JvmField var interstitialThreshold = 3
    /** interstitialThreshold as V2's screens name it. */
    var interstitialInterval: Int
        get() = interstitialThreshold
        set(value) { interstitialThreshold = value }
    /** The remote flag of V2's interstitials (0 = off). */
    @JvmField var admobInterstitialFlags = 1
    @JvmField var homeCounter = 1
    @JvmField var homeLimit = 3
    @JvmField var translationCounter = 1
    @JvmField var translationLimit = 3
    @JvmField var textTranslationCounter = 1
    @JvmField var textTranslationAdInterval = 3
    @JvmField var voiceChatCounter = 1
    @JvmField var voiceChatLimit = 3
    @JvmField var counter = 1
    @JvmField var threshold = 3
    @JvmField var clickCount = 1
    @JvmField var clickThreshold = 3
    @JvmField var adsCounter = 1
    @JvmField var adsThreshold = 3
    @JvmField var Home_Interstitial_counter = 1
    @JvmField var Home_Interstitial_loope = 3
    @JvmField var mid_Interstitial_current = 1
    @JvmField var mid_Interstitial_Counter = 3

    // ---// Banner settings (placement 0 = off, 1 = on)
    @JvmField var bannerConfig = 1
    @JvmField var bannerAdConfig = 1
    @JvmField var bannerAllConfig = 1
    /** bannerAllConfig as V2's screens name it (the "all" banner's remote flag). */
    val admobBannerFlags: Int get() = bannerAllConfig
    @JvmField var bannerAdSetting = 1
    @JvmField var bannerAdsEnabled = 1
    @JvmField var bannerSize = 1
    @JvmField var showTextTranslateBanner = 1
    @JvmField var bannerInterval = 30
    @JvmField var bannerScreenCount = 1
    @JvmField var bannerId = ""
    @JvmField var bannerKey = "banner_all"
    @JvmField var bannerAdKey = "banner_all"
    @JvmField var bannerListener: AdListener? = null

    /** The view of that id under root, or null: what a layout's binding looks up. */
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            val found = child.findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }

    // ---// Menus: each shows its items' icons beside their titles
    @SuppressLint("RestrictedApi")
    @JvmStatic
    fun setupMenu(context: Context, menu: Menu) {
        (menu as? MenuBuilder)?.setOptionalIconsVisible(true)
    }

    @JvmStatic
    fun setupPopupMenu(context: Context, popupMenu: PopupMenu) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) popupMenu.setForceShowIcon(true)
        setupMenu(context, popupMenu.menu)
    }

    /** A single item needs nothing more: its menu shows its icon. */
    @JvmStatic fun styleMenuItem(context: Context, item: MenuItem) = Unit
    @JvmStatic fun loadToggleAd(context: Context, item: MenuItem) = styleMenuItem(context, item)
    @JvmStatic fun addAdsMenu(context: Context, menu: Menu) = setupMenu(context, menu)
    @JvmStatic fun addMenuAd(context: Context, menu: Menu) = setupMenu(context, menu)
    @JvmStatic fun attachOptionsMenu(context: Context, menu: Menu) = setupMenu(context, menu)
    @JvmStatic fun loadMenuAd(context: Context, menu: Menu) = setupMenu(context, menu)
    @JvmStatic fun prepareMenu(context: Context, menu: Menu) = setupMenu(context, menu)
    @JvmStatic fun setupMenuIcons(context: Context, menu: Menu) = setupMenu(context, menu)
    @JvmStatic fun setupOptionsMenu(context: Context, menu: Menu) = setupMenu(context, menu)
    @JvmStatic fun showMenuAd(context: Context, menu: Menu) = setupMenu(context, menu)
    @JvmStatic fun styleMenu(context: Context, menu: Menu) = setupMenu(context, menu)
    @JvmStatic fun styleOptionsMenu(context: Context, menu: Menu) = setupMenu(context, menu)
    @JvmStatic fun showPopupAd(context: Context, menu: Menu) = setupMenu(context, menu)
    @JvmStatic fun showPopupAd(context: Context, popupMenu: PopupMenu) = setupPopupMenu(context, popupMenu)
    @JvmStatic fun attachPopup(context: Context, popupMenu: PopupMenu) = setupPopupMenu(context, popupMenu)
    @JvmStatic fun loadPopupAd(context: Context, popupMenu: PopupMenu) = setupPopupMenu(context, popupMenu)
    @JvmStatic fun showMenuIcons(context: Context, popupMenu: PopupMenu) = setupPopupMenu(context, popupMenu)
    @JvmStatic fun showPopupMenuIcons(context: Context, popupMenu: PopupMenu) = setupPopupMenu(context, popupMenu)
    @JvmStatic fun stylePopupMenu(context: Context, popupMenu: PopupMenu) = setupPopupMenu(context, popupMenu)
}
