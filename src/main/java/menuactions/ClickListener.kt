package menuactions

import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.menu.FragmentMenu
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigate

/** The menu screen's clicks, by kind: 0 continue (the next screen), 1 the premium card (the yearly plan). */
class ClickListener(private val fragment: FragmentMenu, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.navigateNext()
            else -> navigate(R.id.fragmentMenu, R.id.action_global_fragmentPremiumYearlyPopped, fragment)
        }
    }
}
