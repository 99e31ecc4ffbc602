package y8

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnConversationItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ConversationItem

/**
 * V3's conversation lines, each on its speaker's side (item_conversation_user1/2 by roleCheckUser): what was said
 * and its translation. A tap hands the line to the listener (speak it), a long press too (copy it).
 */
class ConversationAdapter(private val listener: OnConversationItemClickListener) :
    RecyclerView.Adapter<ConversationAdapter.Holder>() {

    private val items = ArrayList<ConversationItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val nativeText: TextView = view.findViewById(R.id.tvNativeText)
        val translatedText: TextView = view.findViewById(R.id.tvTranslatedText)
    }

    /** Shows these lines in place of the ones shown. */
    fun setItems(list: List<ConversationItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position].roleCheckUser == 2) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(
            if (viewType == 2) R.layout.item_conversation_user2 else R.layout.item_conversation_user1, parent, false
        )
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.nativeText.text = item.nativeText
        holder.translatedText.text = item.translatedText
        holder.itemView.setOnClickListener { listener.onConversationClick(item) }
        holder.itemView.setOnLongClickListener {
            listener.onConversationLongClick(item)
            true
        }
    }
}
