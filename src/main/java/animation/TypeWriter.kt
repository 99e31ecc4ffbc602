package animation

import android.widget.TextView

/** Types a text into a view one character at a time. */
class TypeWriter(private val view: TextView) {
    fun animate(delayMillis: Long, text: String) {
        view.text = ""
        fun typeFrom(index: Int) {
            if (index > text.length) return
            view.text = text.substring(0, index)
            view.postDelayed({ typeFrom(index + 1) }, delayMillis)
        }
        typeFrom(0)
    }
}
