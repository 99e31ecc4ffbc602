package indicators

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * The dots under V2's entrance choice slider: one dot per page, the current page's dark, the others light;
 * indicatorConfig.indicatorStyle picks the dot's shape (4: rounded bars, else circles).
 */
class SliderIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class IndicatorConfig(var indicatorStyle: Int = 0)

    val indicatorConfig = IndicatorConfig()

    fun setupWithViewPager(pager: ViewPager2) {
        orientation = HORIZONTAL
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(pager.adapter?.itemCount ?: 0) {
            val width = if (indicatorConfig.indicatorStyle == 4) size * 2 else size
            addView(View(context), LayoutParams(width, size).apply { setMargins(size / 2, size / 2, size / 2, size / 2) })
        }
        select(pager.currentItem, size)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position, size)
        })
    }

    private fun select(position: Int, size: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                cornerRadius = size / 2f
                setColor(if (i == position) 0xFF37474F.toInt() else 0xFFB0BEC5.toInt())
            }
        }
    }
}
