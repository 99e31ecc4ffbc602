/*
 * Chat messages are shown as single text rows. The list arrives through ListAdapter's submitList,
 * and each bind picks the row's side from the message's role. Only the role "user" counts as the
 * user's; any other role is laid out as the assistant's, with image as its start drawable.
 */
package adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbAIChat

/**
 * The AI chat's messages: the user's at the end of the row, the assistant's at the start, with the tutor's
 * picture (image, a drawable resource; 0: none) beside them.
 */
class AdapterAIChat : ListAdapter<ItemDbAIChat, AdapterAIChat.Holder>(Diff) {

    /**
     * image is read at bind time, so a change affects only rows bound afterwards; 0 sets no
     * drawable.
     */
    var image: Int = 0

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val fromUser = item.role == "user"
        holder.text.text = item.content
        holder.text.gravity = if (fromUser) Gravity.END else Gravity.START
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(if (fromUser) 0 else image, 0, 0, 0)
    }

    private object Diff : DiffUtil.ItemCallback<ItemDbAIChat>() {
        /**
         * Items are compared by identity, not by an id. A rebuilt list of new but equal objects is
         * therefore diffed as removals and inserts rather than as unchanged rows.
         */
        override fun areItemsTheSame(oldItem: ItemDbAIChat, newItem: ItemDbAIChat) = oldItem === newItem
        override fun areContentsTheSame(oldItem: ItemDbAIChat, newItem: ItemDbAIChat) = oldItem == newItem
    }
}
