/*
 * Shows saved translations through a ListAdapter. The list comes in through ListAdapter's
 * submitList. SameTranslation lets DiffUtil match rows by id and spot changed ones by equals.
 * onBindViewHolder fills each reused row and points its two click handlers at that row's item.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnTranslationItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem

/**
 * The saved translations of V3's history and favourites (item_translation): the languages, both
 * texts; a tap hands the item to the listener, the menu button the item and the button.
 */
class TranslationAdapter(private val listener: OnTranslationItemClickListener) :
    ListAdapter<TranslationItem, TranslationAdapter.Holder>(SameTranslation) {

    /**
     * Looks up its four views once per holder, so binding a recycled row needs no further
     * searches.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val languages: TextView = view.findViewById(R.id.tvLanguages)
        val nativeText: TextView = view.findViewById(R.id.tvNativeText)
        val translatedText: TextView = view.findViewById(R.id.tvTranslatedText)
        val menu: View = view.findViewById(R.id.btnMenu)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_translation, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // Both names go on one line, for example "English → French".
        holder.languages.text = "${item.inputLangName} → ${item.outputLangName}"
        holder.nativeText.text = item.nativeText
        holder.translatedText.text = item.translatedText
        // Handlers are set again on every bind because holders are reused. Each one captures the
        // item of this bind, so a recycled row never reports the item it showed before.
        holder.itemView.setOnClickListener { listener.onTranslationClick(item) }
        // Passes the pressed menu view along with the item.
        holder.menu.setOnClickListener { listener.onTranslationMenuClick(item, it) }
    }

    private object SameTranslation : DiffUtil.ItemCallback<TranslationItem>() {
        /**
         * The same id means the same row, so an edited translation is redrawn in place rather than
         * removed and added again.
         */
        override fun areItemsTheSame(oldItem: TranslationItem, newItem: TranslationItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: TranslationItem, newItem: TranslationItem) = oldItem == newItem
    }
}
