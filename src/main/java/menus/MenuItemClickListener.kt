package menus

import android.app.Activity
import android.view.MenuItem
import android.widget.PopupMenu
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.TranslationsStore

/**
 * A saved translation's pop-up menu in V3's history: favourite marks it as favourite, or unmarks it
 * when it is one.
 */
class MenuItemClickListener(
    private val activity: Activity,
    private val item: TranslationItem,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.menu_favorite) return false
        TranslationsStore.updateFavorite(if (item.favorite == 0) 1 else 0, item.translatedText)
        return true
    }
}
