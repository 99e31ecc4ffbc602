package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnDictionaryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * V3's saved words (favourites, history): each row shows the word; a tap hands it to the
 * listener, a long press its menu. The removals are written to the dictionary's database (the
 * list follows through the screen's observer).
 */
class DictionaryAdapter(
    private val dictionaryItemClick: OnDictionaryItemClickListener,
) : RecyclerView.Adapter<DictionaryAdapter.Holder>() {

    private val items = ArrayList<DictionaryItem>()
    private val dictionary: DictionaryViewModel by lazy { GlobalContext.get().get() }
    private val scope = CoroutineScope(Dispatchers.IO)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
    }

    /** Shows these words in place of the ones shown. */
    fun updateList(list: List<DictionaryItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** updateList under the history screen's name. */
    fun submitList(list: List<DictionaryItem>) = updateList(list)

    /** Takes the word out of the favourites. */
    fun removeFavorite(item: DictionaryItem, position: Int) {
        scope.launch { dictionary.repository.deleteFavorite(item.wordId) }
    }

    /** Deletes the word (out of the favourites and the history). */
    fun deleteItem(item: DictionaryItem, position: Int) {
        scope.launch {
            dictionary.repository.deleteFavorite(item.wordId)
            dictionary.repository.deleteHistory(item.wordId)
        }
    }

    /** Empties the favourites of the dictionary whose words are shown. */
    fun deleteAll() {
        val role = items.firstOrNull()?.role ?: return
        scope.launch { dictionary.repository.deleteAllFavorites(role) }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_item_dictionary, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.word
        holder.itemView.setOnClickListener { dictionaryItemClick.onDictionaryClick(item) }
        holder.itemView.setOnLongClickListener {
            dictionaryItemClick.onDictionaryMenuClick(item, it)
            true
        }
    }
}
