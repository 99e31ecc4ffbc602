package v8

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary.DictionaryActivity

/**
 * A touch on the search icon at the end of V3's dictionary's field (action 2) looks up the word typed; other
 * touches go to the field.
 */
class SearchTouchListener(
    private val action: Int,
    private val editText: EditText,
    private val activity: DictionaryActivity
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return false
        val end = editText.compoundDrawablesRelative[2] ?: editText.compoundDrawables[2] ?: return false
        if (event.x < editText.width - end.bounds.width()) return false
        activity.lookupWord(editText.text.toString().trim())
        return true
    }
}
