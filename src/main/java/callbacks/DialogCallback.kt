package callbacks

import androidx.fragment.app.Fragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnSubsPurchasedDialogClickListener

/**
 * The premium notice that V3's entrance offer page shows a user who already holds the plan (screen:
 * the page that made it): confirmed, the page is left; dismissed, the page stays.
 */
class DialogCallback(private val fragment: Fragment, private val screen: Int) : OnSubsPurchasedDialogClickListener {
    override fun onSubsConfirmed() {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onSubsDismissed() {}
}
