package listeners

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * The checklist editor's title: a tap makes it editable; once it loses the focus it is no longer
 * focusable (until tapped again) and the keyboard closes.
 */
class FocusChangeListener(private val editText: EditText, private val activity: Activity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) return
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
