package listeners

import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import base.AppComponent

/**
 * The "Privacy Policy" link of a premium page's cancel-anytime line (screen: the page that made it):
 * a tap opens the privacy page, while the page is still attached.
 */
class CancelPolicySpan(private val fragment: Fragment, private val screen: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = fragment.context ?: return
        AppComponent(context).appUtils().openPolicy()
    }
}
