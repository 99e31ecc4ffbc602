package callbacks

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Goes up from the fragment's screen (kind 10: the dictionary history's). */
class NavigationListener(private val kind: Int, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
