/*
 * Builds a click handler that closes the dialog only when its action is 1; any other action makes
 * the click do nothing.
 */
package ti

import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs.DialogHowToEnable

/** The how-to-enable dialog's button: 1 ok closes it. */
class HowToEnableClickListener(private val dialog: DialogHowToEnable, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 1) dialog.dismiss()
    }
}
