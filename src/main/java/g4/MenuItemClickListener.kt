package g4

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/** A toolbar's menu click handler: true when the item was handled. */
class MenuItemClickListener(private val onClick: (MenuItem) -> Boolean) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = onClick(item)
}
