package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumListItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem

/**
 * The premium screen's plans: one row per plan of each subscription (its period and price); a tap
 * hands the plan to the listener. viewType is the rows' kind (DEFAULT_VIEW_TYPE: the plain list).
 */
class PremiumAdapter(val viewType: Int = DEFAULT_VIEW_TYPE) : RecyclerView.Adapter<PremiumAdapter.Holder>() {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /** A plan tapped. */
    fun interface OnPlanClickListener {
        fun onPlanClick(item: PremiumChildItem)
    }

    var listener: OnPlanClickListener? = null

    private val plans = ArrayList<PremiumChildItem>()

    /** What premium gives (V3's entrance A/B premium page), shown in place of plans. */
    private val features = ArrayList<PremiumListItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val price: TextView = view.findViewById(android.R.id.text2)
    }

    /** Shows the plans of these subscriptions in place of the ones shown. */
    fun updateList(list: List<PremiumParentItem>) {
        plans.clear()
        features.clear()
        list.forEach { plans.addAll(it.childList) }
        notifyDataSetChanged()
    }

    /** Shows these features (each free too, or premium only) in place of the rows shown. */
    fun submitList(items: List<PremiumListItem>) {
        plans.clear()
        features.clear()
        features.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = plans.size + features.size

    override fun getItemViewType(position: Int): Int = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (position >= plans.size) {
            val feature = features[position - plans.size]
            holder.title.text = feature.premiumFeatureText
            holder.price.setText(if (feature.isFree) R.string.g2_feature_free else R.string.g2_feature_premium)
            holder.itemView.setOnClickListener(null)
            return
        }
        val plan = plans[position]
        holder.title.text = plan.subPeriodTitle
        holder.price.text = plan.price
        holder.itemView.setOnClickListener { listener?.onPlanClick(plan) }
    }
}
