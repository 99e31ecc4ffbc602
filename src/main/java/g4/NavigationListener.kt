package g4

import android.view.View

/** A toolbar's navigation (up) click handler. */
class NavigationListener(private val onClick: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) = onClick()
}
