package pi

import androidx.lifecycle.Observer

/** An observer that hands each value to a screen's handler; kind tells which of the screen's handlers it is. */
class ObserverAdapter(private val handler: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        handler(value)
    }
}
