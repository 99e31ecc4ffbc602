package y8

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnChatItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChatAiItem

/**
 * V3's AI chat messages: the user's on the right, the assistant's on the left; a tap or a long
 * press on a message passes it to the listener (the screen copies or speaks it).
 */
class ChatAdapter(private val listener: OnChatItemClickListener) : ListAdapter<ChatAiItem, ChatAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.content
        holder.text.gravity = if (item.role == "user") Gravity.END else Gravity.START
        holder.text.setOnClickListener { listener.onChatItemClick(item) }
        holder.text.setOnLongClickListener {
            listener.onChatItemLongClick(item)
            true
        }
    }

    private object Diff : DiffUtil.ItemCallback<ChatAiItem>() {
        override fun areItemsTheSame(oldItem: ChatAiItem, newItem: ChatAiItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ChatAiItem, newItem: ChatAiItem) = oldItem == newItem
    }
}
