/*
 * Runs a dictionary lookup from the keyboard: the search or done key passes the field's trimmed
 * text to the activity's lookupWord.
 */
package h9

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary.DictionaryActivity

/** The search key of V3's dictionary's field (action 1): looks up the word typed. */
class EditorActionListener(
    private val activity: DictionaryActivity,
    private val editText: EditText,
    private val action: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for any other action leaves it to the system's default handling, such as
        // moving focus on next.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false
        activity.lookupWord(editText.text.toString().trim())
        return true
    }
}
