package observers

import androidx.lifecycle.Observer

/** An observer that hands each value to a screen's handler; kind tells which kind of wrapper the caller made. */
class ObserverWrapper(private val handler: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        handler(value)
    }
}
