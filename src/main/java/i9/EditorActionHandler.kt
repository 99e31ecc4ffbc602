/*
 * Consumes send or done for handler 0, even when the send button is disabled. Other ids and
 * actions return false, so the field handles them itself.
 */
package i9

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_translator.AiTranslatorActivity

/** The AI chat's keyboard action (id 0): send (or done) sends the typed message. */
class EditorActionHandler(private val activity: AiTranslatorActivity, private val id: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (id == 0 && (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE)) {
            // The send button's enabled state gates sending, so the action never sends while the
            // button is disabled.
            if (activity.binding.inputBar.btnSend.isEnabled) activity.sendMessage()
            return true
        }
        return false
    }
}
