package observers

import adapters.ToolItemAdapter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R

/** An observer that hands each value to the screen's block; kind tells which screen's observer it is. */
class LiveDataObserver<T>(private val kind: Int, private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}

/**
 * A home tab's observer of whether the screen translator runs: kind 1, V3's first home's translations tab (its
 * screen translator button shows as selected while the service runs); kind 2, V3's A/B translation tab (its screen
 * translator tool's switch shows as on while the service runs).
 */
fun LiveDataObserver(owner: Fragment, kind: Int): LiveDataObserver<Boolean> = LiveDataObserver(kind) { running: Boolean ->
    when (kind) {
        1 -> owner.view?.findViewById<View>(R.id.btnScreenTranslator)?.isSelected = running
        2 -> (owner.view?.findViewById<RecyclerView>(R.id.toolsRecycler)?.adapter as? ToolItemAdapter)?.setSwitchChecked(running)
    }
}
