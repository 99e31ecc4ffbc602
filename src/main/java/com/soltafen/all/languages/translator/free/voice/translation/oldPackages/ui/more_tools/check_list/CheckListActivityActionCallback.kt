// Built with CheckListActivity (its file name puts it in pom.xml's V3 screens with it): it sets the screen's state.
package callbacks

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.check_list.CheckListActivity

/**
 * The banner's events for CheckListActivity, by case: 4, the screen's banner is shown once it loads (its first
 * back press then removes the banner) and not while none is.
 */
fun ActionCallback(activity: CheckListActivity, case: Int): ActionCallback = object : ActionCallback {
    private fun shown(value: Boolean) {
        if (case == 4) activity.bannerShown = value
    }

    override fun onAdLoaded() = shown(true)
    override fun onAdFailedToLoad(message: String) = shown(false)
    override fun onAdsDisabled() = shown(false)
    override fun onAdClosed() = Unit
    override fun onAdClicked() = Unit
    override fun onAdImpression() = Unit
    override fun onAdOpened() = Unit
}
