package layouts

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import di.SharedPreferenceUtils

/**
 * The checklists' grid: in the single-column layout (checklistLayoutType 1) each item takes one
 * span, in the two-column one each takes one of the two; spanCount is the grid's width in spans.
 */
class ChecklistSpanSizeLookup(
    private val context: Context,
    private val preferences: SharedPreferenceUtils,
    private val spanCount: Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = 1
}
