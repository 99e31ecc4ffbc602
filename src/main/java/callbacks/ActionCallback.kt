package callbacks

import android.app.Activity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.TranslationsStore

/**
 * What V3's screens hand to a banner load or a dialog. As a (Boolean) -> Unit it hears one result (true or false);
 * a screen's one callback for both is ActionCallback(activity, screen) (its cases below). The banner's events, as
 * the checklist screens hear them (AdmobBannerManager.loadBannerAds): loaded, failed, opened, clicked, seen, closed,
 * and onAdsDisabled when no banner may show (ads off, premium, offline). The constants are what the screens
 * compare results with: a banner's LOADED / FAILED, a dialog's POSITIVE (confirmed).
 */
interface ActionCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
    fun onAdClicked() {}
    fun onAdImpression() {}
    fun onAdLoaded() {}
    fun onAdClosed() {}
    fun onAdOpened() {}
    fun onAdsDisabled() {}
    fun onAdFailedToLoad(message: String) {}

    companion object {
        const val LOADED = 1
        const val FAILED = 0
        const val POSITIVE = true
    }
}

/**
 * The callback of the screen numbered screen:
 * 1, V3's favourites: true (delete all confirmed) empties the favourites and closes the screen;
 * false is the banner shown (AdmobBannerManager.loadBanner hears false then), nothing to do.
 */
fun ActionCallback(activity: Activity, screen: Int): ActionCallback = object : ActionCallback {
    override fun invoke(value: Boolean) {
        when (screen) {
            1 -> if (value) {
                TranslationsStore.removeAllFavorites()
                activity.finish()
            }
        }
    }
}
