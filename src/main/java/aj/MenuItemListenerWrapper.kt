package aj

import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations.FragmentSavedTranslation

/**
 * A screen's result handler or toolbar menu, by kind: 6 home's in-app update flow (its result needs nothing more:
 * the store stand-in offers no update, so the flow never starts); 21 the saved translation screen's toolbar menu,
 * whose premium item opens the premium page.
 */
class MenuItemListenerWrapper(private val kind: Int, private val target: Any?) :
    ActivityResultCallback<ActivityResult>, Toolbar.OnMenuItemClickListener {
    override fun onActivityResult(result: ActivityResult) {}

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as? FragmentSavedTranslation ?: return false
        if (item.itemId != R.id.fragmentPremiumOld) return false
        val controller = NavHostFragment.findNavController(fragment)
        if (controller.currentDestination?.id == R.id.fragmentSavedTranslation) controller.navigate(R.id.fragmentPremiumOld)
        return true
    }
}
