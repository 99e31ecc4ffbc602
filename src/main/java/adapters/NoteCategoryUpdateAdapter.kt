/*
 * The adapter keeps its own copy of the categories. setItems clears and refills items and redraws
 * every row, without any diffing. A tap sends a category to onNoteCategoryRename and a long press
 * sends it to onNoteCategoryDelete. The adapter itself changes nothing, so any updated list must
 * come back through setItems.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnNoteCategoryUpdateClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem

/** The note categories to rename: a tap on a category asks for its new name, a long press deletes it. */
class NoteCategoryUpdateAdapter(
    private val listener: OnNoteCategoryUpdateClickListener,
) : RecyclerView.Adapter<NoteCategoryUpdateAdapter.Holder>() {

    private val items = ArrayList<NoteCategoryItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
    }

    /** Shows these categories in place of the ones shown. */
    fun setItems(list: List<NoteCategoryItem>) {
        // The list is copied rather than kept, so later changes to the caller's list show only
        // after another setItems call.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.itemView.setOnClickListener { listener.onNoteCategoryRename(item) }
        holder.itemView.setOnLongClickListener {
            listener.onNoteCategoryDelete(item)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }
}
