/*
 * Languages are listed with one of two click paths. The primary constructor takes a function that
 * is given the language code. The secondary constructor takes an OnLanguageItemClickListener and
 * stores it in itemListener. setItems passes lists to submitList, which diffs rows by language
 * code.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnLanguageItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem

/**
 * V3's language list (newPackages' ActivityInAppLanguage, FragmentEntranceLanguage): a row per language (its
 * full name), checked when selected; a click passes the row's language code to itemClickListener.
 */
class LanguageAdapter(private val itemClickListener: (String) -> Unit) :
    ListAdapter<LanguageItem, LanguageAdapter.Holder>(DIFF) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setItems(items: List<LanguageItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.languageFullName
        (holder.text as? Checkable)?.isChecked = item.selected == 1
        /**
         * With the secondary constructor the function is an empty lambda, so only itemListener
         * handles clicks. With the primary constructor itemListener stays null, so the function
         * receives item.languageCode.
         */
        holder.text.setOnClickListener { itemListener?.onLanguageClick(item) ?: itemClickListener(item.languageCode) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<LanguageItem>() {
            override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem.languageCode == newItem.languageCode
            override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem == newItem
        }
    }

    /** The language picker's form (oldPackages' LanguageActivity): a click hands the row's language to listener. */
    constructor(listener: OnLanguageItemClickListener) : this({}) {
        itemListener = listener
    }

    /**
     * This property is initialised to null as part of the primary constructor, which runs before
     * the secondary constructor's body, so the assignment made in that body is kept.
     */
    private var itemListener: OnLanguageItemClickListener? = null
}
