package clicks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** A history screen's toolbar up button (kind: 6 the dictionary's, 7 the translations'): up to the screen before. */
class NavigationClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
