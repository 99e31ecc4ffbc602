package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnChecklistItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem

/**
 * V3's checklist rows (V2's screens name the same adapter here): title, the first items, the ticked
 * count and the date. A tap opens the
 * checklist, a long press its menu. layoutCache is the layout the list was made for (1: one column).
 */
class ChecklistAdapter(
    val layoutCache: Int,
    private val onItemClickListener: OnChecklistItemClickListener,
) : ListAdapter<CheckListItem, ChecklistAdapter.Holder>(Diff) {

    /** The layout the rows are shown for (1: one column), which the checklists screen sets when it changes. */
    var layoutType: Int = layoutCache

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
        val text: TextView = view.findViewById(R.id.tvText)
        val count: TextView = view.findViewById(R.id.tvCheckCount)
        val date: TextView = view.findViewById(R.id.tvLastSeen)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_item_checklist, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.text.text = item.todoList.joinToString("\n") { it.title }
        holder.count.text = item.countedItems
        holder.date.text = item.dateTimeTitle
        holder.itemView.setOnClickListener { onItemClickListener.onChecklistItemClick(item) }
        holder.itemView.setOnLongClickListener {
            onItemClickListener.onChecklistItemMenuClick(item, it)
            true
        }
    }

    private object Diff : DiffUtil.ItemCallback<CheckListItem>() {
        override fun areItemsTheSame(oldItem: CheckListItem, newItem: CheckListItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CheckListItem, newItem: CheckListItem) = oldItem == newItem
    }
}
