/*
 * Countries are listed through ListAdapter. setItems passes the list to submitList, which diffs it
 * against the shown list and rebinds only the rows that changed. Each bind loads the item's flag
 * drawable and name into the holder's views and sets a click that passes that item to listener.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnCountryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CountryInfoItem

/**
 * V3's country list (CountryDetailsActivity): a row per country (its flag and name, in the program's country row); a
 * click hands the row's country to listener.
 */
class CountryAdapter(private val listener: OnCountryItemClickListener) :
    ListAdapter<CountryInfoItem, CountryAdapter.Holder>(DIFF) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The holder looks up its views once, so binding does no lookups. The row layout must hold
         * an ImageView with id icon and a TextView with id name for these non-null fields.
         */
        val flag: ImageView = view.findViewById(R.id.icon)
        val name: TextView = view.findViewById(R.id.name)
    }

    fun setItems(items: List<CountryInfoItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_item_country, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.flag.setImageResource(item.flag)
        holder.name.text = item.countryName
        holder.itemView.setOnClickListener { listener.onCountryClick(item) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CountryInfoItem>() {
            // countryCode is the row's identity: two items with the same code count as one row,
            // whose contents are then compared by equality.
            override fun areItemsTheSame(oldItem: CountryInfoItem, newItem: CountryInfoItem) = oldItem.countryCode == newItem.countryCode
            override fun areContentsTheSame(oldItem: CountryInfoItem, newItem: CountryInfoItem) = oldItem == newItem
        }
    }
}
