package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnCurrencySelectItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CurrencySelectItem

/**
 * The currencies of V3's currency picker by name; a tap picks one. (adapters.CurrencyAdapter, which the picker
 * imports, is V4's adapter of its own currency items.)
 */
class CurrencyAdapter(
    private val listener: OnCurrencySelectItemClickListener,
) : RecyclerView.Adapter<CurrencyAdapter.Holder>() {

    private val items = ArrayList<CurrencySelectItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
    }

    /** Shows these currencies in place of the ones shown. */
    fun setItems(list: List<CurrencySelectItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.currencyName
        holder.itemView.setOnClickListener { listener.onCurrencySelected(item) }
    }
}
