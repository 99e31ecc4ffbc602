/*
 * Languages are shown in single-choice rows. ListAdapter diffs submitted lists by language code,
 * and each bind sets the name, the check mark and a click that passes the code out.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

/**
 * The translation screens' language list: a row per language (its full name), checked when selected; a click
 * passes the row's language code to onLanguageClick.
 */
class ListAdapterLanguages(private val onLanguageClick: (String) -> Unit) :
    ListAdapter<ItemLanguage, ListAdapterLanguages.Holder>(Diff) {

    class Holder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.languageFullName
        /**
         * Only selected == 1 checks the row. The check is set on every bind, so a recycled row
         * never keeps another language's mark. A click does not move the check here; the owner
         * must submit a new list for that.
         */
        holder.text.isChecked = item.selected == 1
        holder.text.setOnClickListener { onLanguageClick(item.languageCode) }
    }

    private object Diff : DiffUtil.ItemCallback<ItemLanguage>() {
        override fun areItemsTheSame(oldItem: ItemLanguage, newItem: ItemLanguage) = oldItem.languageCode == newItem.languageCode
        override fun areContentsTheSame(oldItem: ItemLanguage, newItem: ItemLanguage) = oldItem == newItem
    }
}
