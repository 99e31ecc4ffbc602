package callbacks

import android.app.Activity
import androidx.fragment.app.Fragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import di.AppComponent

/**
 * How a plan's purchase ended, for the premium screen that started it (screen: which one): bought,
 * the plan's success step runs and the screen closes; else the plan's cancel step runs.
 */
class PurchaseCallback(
    private val item: PremiumChildItem,
    private val component: AppComponent,
    private val activity: Activity,
    private val screen: Int,
) : (Boolean, String?) -> Unit {
    /** For a premium page in a fragment: its activity, which must be attached when the purchase starts. */
    constructor(item: PremiumChildItem, component: AppComponent, fragment: Fragment, screen: Int) :
        this(item, component, fragment.requireActivity(), screen)

    override fun invoke(success: Boolean, message: String?) {
        if (success) {
            item.purchaseSuccessCallback?.invoke()
            activity.finish()
        } else {
            item.purchaseCancelCallback?.invoke()
        }
    }
}
