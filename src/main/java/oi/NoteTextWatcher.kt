package oi

import android.text.Editable
import android.text.TextWatcher

/** A text field's watcher that hands the new text to onChanged after each edit. */
class NoteTextWatcher(private val onChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty())
}
