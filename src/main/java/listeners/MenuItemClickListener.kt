package listeners

import android.app.Activity
import android.view.MenuItem
import android.widget.PopupMenu
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.TranslationsStore

/**
 * A pop-up menu of V3's screens, by the screen that opens it: 0, the favourites (un-favourite or
 * delete: either takes the translation out of the favourites).
 */
class MenuItemClickListener(
    private val screen: Int,
    private val activity: Activity,
    private val item: Any,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when {
            screen == 0 && item is TranslationItem &&
                (menuItem.itemId == R.id.menu_un_favorite || menuItem.itemId == R.id.menu_delete) -> {
                TranslationsStore.removeFavorite(item)
                true
            }
            else -> false
        }
    }
}
