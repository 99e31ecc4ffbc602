package pager

import androidx.fragment.app.Fragment
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemOnBoarding

/**
 * What an on-boarding page shows, read from its arguments on first use: 0 the page's index ("position"),
 * 1 its item ("item").
 */
class PagerLazyInitializer(private val fragment: Fragment, private val which: Int) : () -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(): Any? = when (which) {
        0 -> fragment.arguments?.getInt("position", 0) ?: 0
        else -> fragment.arguments?.getParcelable<ItemOnBoarding>("item")
    }
}
