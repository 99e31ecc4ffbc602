package gridlayout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import di.AppComponent

/**
 * The notes list's grid (as q9.SpanSizeProvider for the archive and the trash): each note takes one
 * span of the grid (one column in the list layout, one of two in the grid layout).
 */
class SpanSizeLookupHelper(
    private val context: Context,
    private val adConfig: AppComponent.AdConfig,
    private val spanCount: Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = 1
}
