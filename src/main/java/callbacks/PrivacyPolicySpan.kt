package callbacks

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import base.AppComponent

/**
 * The "Privacy Policy" link of V3's entrance offer page, in the theme's colour (screen: the page that
 * made it): a tap opens the privacy page while the page is attached.
 */
class PrivacyPolicySpan(private val color: Int, private val screen: Int, private val fragment: Fragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = fragment.context ?: return
        AppComponent(context).appUtils().openPolicy()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
