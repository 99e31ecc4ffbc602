package p8

import android.app.Activity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem
import y8.ChecklistCategoryAdapter

/**
 * A screen's observer of its list, by the screen: 3, the checklist categories (the list goes to the
 * adapter of the screen's categoriesRecycler).
 */
class LiveDataObserver(private val activity: Activity, private val screen: Int) : Observer<List<ChecklistCategoryItem>> {
    override fun onChanged(value: List<ChecklistCategoryItem>) {
        if (screen != 3) return
        val list = activity.findViewById<RecyclerView>(R.id.categoriesRecycler) ?: return
        (list.adapter as? ChecklistCategoryAdapter)?.setItems(value)
    }
}
