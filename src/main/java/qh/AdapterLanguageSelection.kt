package qh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

/**
 * The language list of the language screen: a row per language (its full name), marked when its code is
 * selectedLanguage; a click passes the row's language code to onItemClick.
 */
class AdapterLanguageSelection(private val onItemClick: (String) -> Unit) :
    RecyclerView.Adapter<AdapterLanguageSelection.Holder>() {

    var data: List<ItemLanguage> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedLanguage: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.text.text = item.languageFullName
        (holder.text as? android.widget.Checkable)?.isChecked = item.languageCode == selectedLanguage
        holder.text.setOnClickListener { onItemClick(item.languageCode) }
    }

    override fun getItemCount(): Int = data.size
}
