package callbacks

import android.app.Activity
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import base.AppComponent

/**
 * The "Privacy Policy" link of V3's offer pages, in the theme's colour (screen: the page that made it): a tap opens
 * the privacy page while the page (the entrance offer fragment, or the offer activity) has its context.
 */
class PrivacyPolicySpan private constructor(
    private val color: Int,
    private val screen: Int,
    private val context: () -> Context?
) : ClickableSpan() {
    constructor(color: Int, screen: Int, fragment: Fragment) : this(color, screen, { fragment.context })

    constructor(color: Int, screen: Int, activity: Activity) : this(color, screen, { activity })

    override fun onClick(widget: View) {
        val context = context() ?: return
        AppComponent(context).appUtils().openPolicy()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
