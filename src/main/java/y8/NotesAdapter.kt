package y8

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnNotepadItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem

/**
 * V3's note rows: title, text and date. A tap hands the note to the listener, a long press its
 * menu. layoutType is the layout the list was made for (1: one column).
 */
class NotesAdapter(
    var layoutType: Int,
    private val listener: OnNotepadItemClickListener,
) : RecyclerView.Adapter<NotesAdapter.Holder>() {

    private val items = ArrayList<NotepadItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
        val description: TextView = view.findViewById(R.id.tvDescription)
        val date: TextView = view.findViewById(R.id.tvLastSeen)
    }

    /** Shows these notes in place of the ones shown. */
    fun updateList(list: List<NotepadItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** updateList under the archive screen's name. */
    fun updateNotes(list: List<NotepadItem>) = updateList(list)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_item_notes, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.description.text = item.message
        holder.date.text = item.dateTimeTitle
        holder.itemView.setOnClickListener { listener.onNotepadClick(item) }
        holder.itemView.setOnLongClickListener {
            listener.onNotepadMenuClick(item, it)
            true
        }
    }
}
