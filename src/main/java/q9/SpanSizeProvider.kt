package q9

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import di.SharedPreferenceUtils

/**
 * The notes' grid: each note takes one span of the grid (one column in the list layout, one of
 * two in the grid layout); spanCount is the grid's width in spans.
 */
class SpanSizeProvider(
    private val context: Context,
    private val preferences: SharedPreferenceUtils,
    private val spanCount: Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = 1
}
