package handlers

import android.app.Activity
import adapters.PremiumAdapter
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import utils.logException

/**
 * A plan tapped in the premium screen's list: its purchase is started through the app's billing
 * (the plan's purchase callbacks hear how it ended).
 */
class AdapterClickListener(private val activity: Activity) : PremiumAdapter.OnPlanClickListener {
    override fun onPlanClick(item: PremiumChildItem) {
        try {
            (activity as BaseActivity<*>).appComponent().billingHelper()
                .purchaseSubscription(activity, item.subProductId, item.subPlanId) { success, _ ->
                    if (success) item.purchaseSuccessCallback?.invoke() else item.purchaseCancelCallback?.invoke()
                }
        } catch (e: Exception) {
            logException("makePurchase", e)
        }
    }
}
