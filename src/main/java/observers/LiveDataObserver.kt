package observers

import androidx.lifecycle.Observer

/** An observer that hands each value to the screen's block; kind tells which screen's observer it is. */
class LiveDataObserver<T>(private val kind: Int, private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
