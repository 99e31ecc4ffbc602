package h6

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.soltafen.all.languages.translator.free.voice.translation.R

/** V2's home's pager listener: the tab of the page shown (translations, AI tools, more) is the selected one. */
class PageChangeListener(private val activity: Activity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        listOf(R.id.tabTranslations, R.id.tabAiTools, R.id.tabMore).forEachIndexed { index, id ->
            activity.findViewById<View>(id)?.isSelected = index == position
        }
    }
}
