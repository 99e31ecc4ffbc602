package handlers

import android.app.Activity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnSubsPurchasedDialogClickListener

/**
 * The answer to the premium screens' "already subscribed" notice (index: the screen that showed
 * it): either way the premium screen closes, as there is nothing left to buy.
 */
class DialogClickHandler(private val activity: Activity, private val index: Int) : OnSubsPurchasedDialogClickListener {
    override fun onSubsDismissed() = activity.finish()

    override fun onSubsConfirmed() = activity.finish()
}
