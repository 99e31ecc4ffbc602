/*
 * Shows note categories as a plain text list. setItems replaces the whole backing list and redraws
 * every row. Each row shows its title, is bold when its selected value is 1, and passes a tap to
 * the listener with that row's item. The adapter copies the list it is given, so later additions
 * or removals in the caller's list don't show until setItems runs again.
 */
package noteadapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnNoteCategoryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem

/** The note categories to pick from (the note editor, the notes list): the selected one in bold; a tap picks one. */
class CategoryAdapter(
    private val listener: OnNoteCategoryItemClickListener,
) : RecyclerView.Adapter<CategoryAdapter.Holder>() {

    /**
     * The adapter owns this list, and only setItems changes it.
     */
    private val items = ArrayList<NoteCategoryItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        // This is the single text view of the platform's simple list row.
        val title: TextView = view.findViewById(android.R.id.text1)
    }

    /** Shows these categories in place of the ones shown. */
    fun setItems(list: List<NoteCategoryItem>) {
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
        // Any selected value other than 1 gives normal text. Setting the weight on every bind also
        // resets a recycled row that was bold.
        holder.title.setTypeface(null, if (item.selected == 1) Typeface.BOLD else Typeface.NORMAL)
        // The listener is set again on each bind, so a recycled row reports the item it shows now.
        holder.itemView.setOnClickListener { listener.onNoteCategoryClick(item) }
    }
}
