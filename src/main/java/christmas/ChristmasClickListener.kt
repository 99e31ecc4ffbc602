package christmas

import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.helpers.SubscriptionManager
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.christmas.FragmentPremiumChristmas

/**
 * The clicks of the Christmas offer screen, by kind: 0 close (no purchase), 1 continue (the purchase is the
 * store's: the screen goes on with the premium state as it stands), 2 the privacy policy.
 */
class ChristmasClickListener(private val fragment: FragmentPremiumChristmas, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.navigateAfterPurchase(false)
            1 -> fragment.navigateAfterPurchase(SubscriptionManager.isPremium())
            else -> fragment.diComponent().appUtils().openPolicy()
        }
    }
}
