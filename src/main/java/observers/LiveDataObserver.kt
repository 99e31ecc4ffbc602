package observers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.soltafen.all.languages.translator.free.voice.translation.R

/** An observer that hands each value to the screen's block; kind tells which screen's observer it is. */
class LiveDataObserver<T>(private val kind: Int, private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}

/**
 * A home tab's observer of whether the screen translator runs (kind 1: V3's first home's translations tab): its
 * screen translator button shows as selected while the service runs.
 */
fun LiveDataObserver(owner: Fragment, kind: Int): LiveDataObserver<Boolean> = LiveDataObserver(kind) { running: Boolean ->
    owner.view?.findViewById<View>(R.id.btnScreenTranslator)?.isSelected = running
}
