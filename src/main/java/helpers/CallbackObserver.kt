package helpers

import androidx.lifecycle.Observer

/** An observer of an ad state (an Int, null until posted) that hands it to the screen's block; kind tells which screen's. */
class CallbackObserver(private val kind: Int, private val block: (Int?) -> Unit) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        block(value)
    }
}
