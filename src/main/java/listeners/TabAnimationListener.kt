package listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.soltafen.all.languages.translator.free.voice.translation.R

/**
 * The robot animation's listener of V3's A/B translation tab (robotSwitch): when a run ends while the tab is shown,
 * the robot plays again.
 */
class TabAnimationListener(private val fragment: Fragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isResumed) fragment.view?.findViewById<LottieAnimationView>(R.id.robotSwitch)?.playAnimation()
    }
}
