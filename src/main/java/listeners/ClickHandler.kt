package listeners

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import base.AppComponent

/**
 * The clicks of the yearly premium screen, by the index it hands over: 0 the cross (closes the
 * screen), 1 continue (goes on past the offer, as V4's yearly screen does), 2 the terms (the
 * privacy page).
 */
class ClickHandler(private val activity: AppCompatActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0, 1 -> activity.finish()
            else -> AppComponent(activity).appUtils().openPolicy()
        }
    }
}
