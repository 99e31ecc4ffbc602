package textwatchers

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.languages.LanguageActivity

/** A search field's text, handed as it changes to the screen's search: 1, the language picker. */
class SearchTextWatcher(private val activity: Activity, private val screen: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val keyword = s?.toString().orEmpty()
        when (screen) {
            1 -> (activity as? LanguageActivity)?.searchLanguage(keyword)
        }
    }
}
