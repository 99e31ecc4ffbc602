package observers

import adapters.ToolItemAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R

/** An observer that hands each value to the screen's block; kind tells which screen's observer it is. */
class LiveDataObserver<T>(private val kind: Int, private val block: (T) -> Unit) : Observer<T> {
    /**
     * The observer a screen makes of itself, by kind: 2, V3's A/B translation tab, shows whether the screen
     * translator runs on its tool's switch.
     */
    constructor(fragment: Fragment, kind: Int) : this(kind, { value ->
        if (kind == 2) (fragment.view?.findViewById<RecyclerView>(R.id.toolsRecycler)?.adapter as? ToolItemAdapter)
            ?.setSwitchChecked((value as? Boolean) == true)
    })

    override fun onChanged(value: T) {
        block(value)
    }
}
