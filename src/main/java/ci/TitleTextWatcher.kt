package ci

import android.text.Editable
import android.text.TextWatcher
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations.FragmentSavedTranslation

/** The saved translation's input (kind 4): each change shows or hides its clear button. */
class TitleTextWatcher(private val kind: Int, private val fragment: FragmentSavedTranslation) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = fragment.updateViewState()
}
