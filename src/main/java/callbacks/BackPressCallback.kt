package callbacks

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity.TranslationActivityAB

/**
 * What a V3 screen does once the interstitial shown before it is over: action 1 on the A/B
 * translation screen translates the input; any other action is the back press that closes the screen.
 */
class BackPressCallback(private val activity: Activity?, private val action: Int) : () -> Unit {
    private var fragment: Fragment? = null

    /** A V4 screen's (action 5: the back press): once the interstitial is over, the screen leaves its destination. */
    constructor(action: Int, fragment: Fragment) : this(null, action) {
        this.fragment = fragment
    }

    override fun invoke() {
        fragment?.let {
            NavHostFragment.findNavController(it).popBackStack()
            return
        }
        if (action == 1 && activity is TranslationActivityAB) {
            activity.performTranslation()
        } else {
            activity?.finish()
        }
    }
}
