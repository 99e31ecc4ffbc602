package menuactions

import androidx.core.view.isVisible
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.menu.FragmentMenu

/**
 * The menu screen's observers, by kind: 0 a native ad came, 1 none came, 2 loading, 3 go on to the next screen.
 * The native ad card is shown only while an ad is there.
 */
class MenuCallback(private val fragment: FragmentMenu, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.binding.nativeAdMenu.isVisible = value != null
            1 -> fragment.binding.nativeAdMenu.isVisible = false
            2 -> Unit
            3 -> fragment.navigateNext()
        }
    }
}
