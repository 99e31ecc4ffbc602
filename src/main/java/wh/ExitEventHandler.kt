package wh

import androidx.core.view.isVisible
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.exit.FragmentExit

/**
 * The exit screen's native ad: 0 the load result (the ad's place shows only when an ad came), 1 the ad's events
 * and 2 the ad itself, which the screen has nothing more to do with.
 */
class ExitEventHandler(private val fragment: FragmentExit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) fragment.binding.flNativeAdExit.isVisible = value == true
    }
}
