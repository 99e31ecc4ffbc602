/*
 * Handles the text history toolbar's menu. Only the "more" item is consumed, and it opens a delete
 * popup anchored on that item. Choosing the popup's delete entry asks ViewModelDbText to delete
 * the whole history.
 */
package menuactions

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.settings.favourite.showPopup
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.settings.history.FragmentHistoryText
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.ViewModelDbText
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The translation history's toolbar menu (kind 13): "more" offers to delete the whole history. */
class TextMenuListener(private val kind: Int, private val fragment: FragmentHistoryText) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false leaves every other menu item unconsumed.
        if (item.itemId != R.id.menu_item_more) return false
        val toolbar = fragment.binding.toolbarHistoryText
        // The popup anchors on the "more" item's view, or on the toolbar itself when findViewById
        // finds none. The view model is fetched only once the delete entry is tapped.
        fragment.showPopup(toolbar.findViewById(item.itemId) ?: toolbar, R.layout.menu_list_delete, fragment.viewLifecycleOwner, 50) { view ->
            if (view.id == R.id.mtv_menu_delete) fragment.getViewModel<ViewModelDbText>().deleteAllHistory()
        }
        return true
    }
}
