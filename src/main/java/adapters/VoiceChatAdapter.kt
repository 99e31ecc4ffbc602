/*
 * The voice chat's stored messages are shown two lines each, from the platform's two-line list
 * item. Binding puts the spoken text above its translation and picks the row's side from
 * roleCheckUser. Diffing matches rows by id, so a message whose fields change keeps its row and is
 * rebound.
 */
package adapters

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbVoiceChat
import com.soltafen.all.languages.translator.free.voice.translation.data.enums.VoiceChatRole

/**
 * V4's voice chat conversation (FragmentVoiceChat, which names it LanguageAdapter): a row per message, what was said
 * over its translation; the input side's (LEFT) messages stand at the start, the output side's at the end.
 */
class VoiceChatAdapter(private val context: Context) : ListAdapter<ItemDbVoiceChat, VoiceChatAdapter.Holder>(DIFF) {

    class Holder(val row: ViewGroup, val said: TextView, val translated: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * The layout is inflated with the adapter's own context, not parent's, with attachToRoot
         * false.
         */
        val row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false) as ViewGroup
        /**
         * text1 and text2 are the two text views of simple_list_item_2.
         */
        return Holder(row, row.findViewById(android.R.id.text1), row.findViewById(android.R.id.text2))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = getItem(position)
        // Only RIGHT's value goes to the end; any other value, including an unknown one, stays at
        // the start.
        val gravity = if (message.roleCheckUser == VoiceChatRole.RIGHT.value) Gravity.END else Gravity.START
        // Both lines get the gravity on every bind, so a recycled row never keeps the other side's
        // alignment.
        holder.said.gravity = gravity
        holder.translated.gravity = gravity
        holder.said.text = message.nativeText
        holder.translated.text = message.translatedText
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ItemDbVoiceChat>() {
            // The same id means the same message, so an edited one is updated in place;
            // areContentsTheSame then decides by equals whether it is rebound.
            override fun areItemsTheSame(oldItem: ItemDbVoiceChat, newItem: ItemDbVoiceChat) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ItemDbVoiceChat, newItem: ItemDbVoiceChat) = oldItem == newItem
        }
    }
}
