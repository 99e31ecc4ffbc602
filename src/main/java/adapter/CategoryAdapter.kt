/*
 * Checklist categories are rendered through ListAdapter. updateList hands each new list to
 * submitList, and DiffUtil compares it with the shown list, first by id and then by equality, so
 * only changed rows are rebound. Each bind sets the title, a bold weight for the selected
 * category, and a click that reports that row's item to the listener. Which category is selected
 * is held in the items, not in the adapter.
 */
package adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnChecklistCategoryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem

/**
 * V3's checklist categories to pick from (the checklists and the checklist editor; adapters.CategoryAdapter is
 * V4's of other items): the selected one in bold; a tap picks one.
 */
class CategoryAdapter(
    private val listener: OnChecklistCategoryItemClickListener,
) : ListAdapter<ChecklistCategoryItem, CategoryAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
    }

    /** Shows these categories in place of the ones shown. */
    fun updateList(list: List<ChecklistCategoryItem>) = submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_item_category, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        // selected is an Int flag, and only 1 gives bold. Both weights are set on every bind
        // because a recycled holder keeps the previous row's typeface.
        holder.title.setTypeface(null, if (item.selected == 1) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.setOnClickListener { listener.onChecklistCategoryClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<ChecklistCategoryItem>() {
        /**
         * Rows are matched by id, so a category whose title or selected flag changes keeps its row
         * and is only rebound.
         */
        override fun areItemsTheSame(oldItem: ChecklistCategoryItem, newItem: ChecklistCategoryItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ChecklistCategoryItem, newItem: ChecklistCategoryItem) = oldItem == newItem
    }
}
