package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import models.ToolItem

/**
 * V3's A/B translation tab's tools (item_tab_feature rows): a tap hands the tool's id to itemClickHandler; a tool with
 * a switch (the screen translator) also tells switchClickHandler. setSwitchChecked shows the switch's state.
 */
class ToolItemAdapter(
    private val switchClickHandler: () -> Unit,
    private val itemClickHandler: (Int) -> Unit
) : RecyclerView.Adapter<TabFeatureHolder>() {
    private val items = ArrayList<ToolItem>()

    fun setItems(list: List<ToolItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Shows the switch of each tool that has one as on or off. */
    fun setSwitchChecked(isChecked: Boolean) {
        setItems(items.map { if (it.hasSwitch) it.copy(isSwitchChecked = isChecked) else it })
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TabFeatureHolder.create(parent)

    override fun onBindViewHolder(holder: TabFeatureHolder, position: Int) {
        val item = items[position]
        holder.show(item.iconRes, item.labelRes, item.hasSwitch, item.isSwitchChecked) {
            if (item.hasSwitch) switchClickHandler()
            itemClickHandler(item.id)
        }
    }
}
