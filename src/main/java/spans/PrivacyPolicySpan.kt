package spans

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import base.AppComponent

/**
 * The "Privacy Policy" link of the premium offers, drawn in color (screen: the offer that made
 * it): a tap opens the privacy page.
 */
class PrivacyPolicySpan(private val color: Int, private val screen: Int, private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        AppComponent(activity).appUtils().openPolicy()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
