package spans

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View
import base.AppComponent

/**
 * The "Privacy Policy" link of the premium screens' cancel-anytime line (screen: the premium
 * screen that made it): a tap opens the privacy page.
 */
class CancelPolicySpan(private val activity: Activity, private val screen: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        AppComponent(activity).appUtils().openPolicy()
    }
}
