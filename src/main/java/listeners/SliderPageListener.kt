package listeners

import android.util.Log
import androidx.viewpager2.widget.ViewPager2

/**
 * A slider's page listener of V2's entrance pages (which page: the kind; 2 the choice page): each slide shows its
 * own feature, so a page change is only logged.
 */
class SliderPageListener(private val owner: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        Log.d("SlideShow", "slide $position")
    }
}
