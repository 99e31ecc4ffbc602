/*
 * Handles the dictionary history toolbar's "more" item with a delete popup. Choosing delete clears
 * only the history of the dictionary type passed to the fragment in its arguments.
 */
package menus

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import args.HistoryArgsViewModel
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.settings.favourite.showPopup
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.settings.history.FragmentHistoryDictionary
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.ViewModelDbDictionary
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The dictionary history's toolbar menu: "more" offers to delete the whole history of the screen's dictionary type. */
class MenuListener(private val fragment: FragmentHistoryDictionary) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Any other item returns false, so it stays unconsumed.
        if (item.itemId != R.id.menu_item_more) return false
        val toolbar = fragment.binding.toolbarHistoryDictionary
        // The popup anchors on the item's view when the toolbar finds it, and falls back to the
        // toolbar itself.
        fragment.showPopup(toolbar.findViewById(item.itemId) ?: toolbar, R.layout.menu_list_delete, fragment.viewLifecycleOwner, 50) { view ->
            if (view.id == R.id.mtv_menu_delete) {
                // The type is read from the arguments' word field at tap time. requireArguments
                // throws if the fragment was given no arguments.
                val dictionaryType = HistoryArgsViewModel.fromBundle(fragment.requireArguments()).word
                fragment.getViewModel<ViewModelDbDictionary>().deleteAllHistory(dictionaryType)
            }
        }
        return true
    }
}
