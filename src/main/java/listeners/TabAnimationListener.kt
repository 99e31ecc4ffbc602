package listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.fragment.app.Fragment

/**
 * The robot animation's listener of V3's A/B translation tab: when a run ends while the tab is shown, the robot
 * plays again from its start.
 */
class TabAnimationListener(private val fragment: Fragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isResumed) animation.start()
    }
}
