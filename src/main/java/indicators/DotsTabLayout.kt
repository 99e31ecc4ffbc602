package indicators

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * The dots under V3's onboarding slider and V2's entrance choice slider: one dot per page (at most
 * tabsConfig.maxVisible), the current page's dot dark and wider, the others light; indicatorConfig.indicatorStyle 4
 * makes every dot a rounded bar; setupWithViewPager follows the pager's page.
 */
class DotsTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class TabsConfig(var maxVisible: Int = Int.MAX_VALUE)

    val tabsConfig = TabsConfig()

    class IndicatorConfig(var indicatorStyle: Int = 0)

    val indicatorConfig = IndicatorConfig()

    fun setupWithViewPager(pager: ViewPager2) {
        orientation = HORIZONTAL
        removeAllViews()
        val count = minOf(pager.adapter?.itemCount ?: 0, tabsConfig.maxVisible)
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, size / 2, size / 2, size / 2) })
        }
        select(pager.currentItem, size)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position, size)
        })
    }

    private fun select(position: Int, size: Int) {
        for (i in 0 until childCount) {
            val dot = getChildAt(i)
            val current = i == position
            dot.background = GradientDrawable().apply {
                cornerRadius = size / 2f
                setColor(if (current) 0xFF37474F.toInt() else 0xFFB0BEC5.toInt())
            }
            dot.layoutParams = dot.layoutParams.apply {
                width = if (current || indicatorConfig.indicatorStyle == 4) size * 2 else size
            }
        }
    }
}
