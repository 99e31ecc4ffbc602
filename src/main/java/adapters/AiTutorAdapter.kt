package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemAITutor

/**
 * The AI tutors' grid: a card per tutor (its name and description), the ad slot (itemType other than 1) across
 * the row, shown only while it holds an ad; a click on a tutor passes it to onTutorClick.
 */
class AiTutorAdapter(private val onTutorClick: (ItemAITutor) -> Unit) :
    ListAdapter<ItemAITutor, AiTutorAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun isAd(position: Int): Boolean = getItem(position).itemType != 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        if (isAd(position)) {
            holder.text.visibility = if (item.nativeAd != null) View.VISIBLE else View.GONE
            holder.text.text = item.nativeAd?.headline
            holder.text.setOnClickListener(null)
            return
        }
        val context = holder.text.context
        holder.text.visibility = View.VISIBLE
        holder.text.text = context.getString(item.name) + "\n" + context.getString(item.description)
        holder.text.setOnClickListener { onTutorClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<ItemAITutor>() {
        override fun areItemsTheSame(oldItem: ItemAITutor, newItem: ItemAITutor) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ItemAITutor, newItem: ItemAITutor) = oldItem == newItem
    }
}
