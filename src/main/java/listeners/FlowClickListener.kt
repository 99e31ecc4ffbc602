package listeners

import android.view.View
import androidx.fragment.app.Fragment
import di.AppComponent

/**
 * The buttons of the entrance's first-time premium page, by the index the page gives them: 0 the close
 * button (shown after a delay) leaves the page; 1 and 2 buy the yearly plan that the page offers
 * ("app_sub_yearly", plan "sub-plan-yearly"). The billing stand-in describes no product, so no
 * purchase starts.
 */
class FlowClickListener(private val fragment: Fragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        when (index) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> if (!AppComponent().preferences().isSubscribed())
                AppComponent().billingHelper().purchaseSubscription(activity, "app_sub_yearly", "sub-plan-yearly") { _, _ -> }
        }
    }
}
