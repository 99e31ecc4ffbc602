package pager

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.soltafen.all.languages.translator.free.voice.translation.R

/**
 * The onboarding slider's page change (screen: the page that made it; 4 is V3's FragmentEntranceOnboard): on the
 * last slide (2) Next reads "Get started" and Skip is hidden, keeping its place; on the others Next and Skip show.
 */
class OnboardPageCallback(private val fragment: Fragment, private val screen: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val view = fragment.view ?: return
        val next = view.findViewById<TextView>(R.id.btnNext) ?: return
        val skip = view.findViewById<View>(R.id.btnSkip) ?: return
        if (position == 2) {
            next.text = fragment.getString(R.string.g2_get_started)
            skip.visibility = View.INVISIBLE
        } else {
            next.text = fragment.getString(R.string.action_next)
            skip.visibility = View.VISIBLE
        }
    }
}
