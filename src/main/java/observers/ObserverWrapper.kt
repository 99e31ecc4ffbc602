package observers

import androidx.lifecycle.Observer

/** An observer that hands each value to a screen's handler; kind tells which kind of wrapper the caller made. */
class ObserverWrapper<T>(private val handler: (T) -> Unit, private val kind: Int = 0) : Observer<T> {
    override fun onChanged(value: T) {
        handler(value)
    }
}
