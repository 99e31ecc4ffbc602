package adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnLanguageItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem

/** The languages of V3's picker: flag and name, the selected one in bold; a tap picks one. */
class LanguageAdapter(
    private val listener: OnLanguageItemClickListener,
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {

    private val items = ArrayList<LanguageItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
    }

    /** Shows these languages in place of the ones shown. */
    fun setItems(list: List<LanguageItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.languageFullName
        holder.name.setCompoundDrawablesRelativeWithIntrinsicBounds(item.countryFlag, 0, 0, 0)
        holder.name.setTypeface(null, if (item.selected == 1) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.setOnClickListener { listener.onLanguageClick(item) }
    }
}
