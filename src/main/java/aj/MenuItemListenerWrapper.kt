package aj

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations.FragmentSavedTranslation

/** The saved translation screen's toolbar menu (kind 21): its premium item opens the premium page. */
class MenuItemListenerWrapper(private val kind: Int, private val fragment: FragmentSavedTranslation) :
    Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.fragmentPremiumOld) return false
        val controller = NavHostFragment.findNavController(fragment)
        if (controller.currentDestination?.id == R.id.fragmentSavedTranslation) controller.navigate(R.id.fragmentPremiumOld)
        return true
    }
}
