/*
 * Home's three tab lists share one row holder: each adapter makes rows through
 * TabFeatureHolder.create and fills them through show with an icon, a title, the switch's
 * visibility and state, and a click action. Clicks reach the screen through each adapter's
 * listener. The AI tools adapter turns the item's id into a navigation destination; the other two
 * hand on the item itself. All three compare items with SameItem, so they diff by equality only.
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
import com.google.android.material.switchmaterial.SwitchMaterial
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabAITools
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabMore
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabTranslation

/** A row of home's tab lists (item_tab_feature): the tool's icon and name, a switch where the tool has one. */
class TabFeatureHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById(R.id.ivIconTabFeature)
    val title: TextView = view.findViewById(R.id.mtvTitleTabFeature)
    val switch: SwitchMaterial = view.findViewById(R.id.switchTabFeature)

    /**
     * Every value is set on each bind, because a recycled row may still show another tool's icon,
     * switch or state.
     */
    fun show(iconRes: Int, titleRes: Int, hasSwitch: Boolean, isOn: Boolean, onClick: () -> Unit) {
        icon.setImageResource(iconRes)
        title.setText(titleRes)
        switch.visibility = if (hasSwitch) View.VISIBLE else View.GONE
        // The state is set even when the switch is hidden, so a reused row never keeps an earlier
        // item's checked state.
        switch.isChecked = isOn
        // Setting the listener again replaces the one from an earlier bind, so a tap always runs
        // the action of the item now shown.
        itemView.setOnClickListener { onClick() }
    }

    companion object {
        /**
         * Inflating with attachToRoot false lets RecyclerView add the row itself, while the layout
         * params still come from parent.
         */
        fun create(parent: ViewGroup) =
            TabFeatureHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tab_feature, parent, false))
    }
}

/**
 * Both checks use equals, so an edited item counts as a different item: it is removed and inserted
 * rather than rebound in place, and areContentsTheSame only runs on equal items, where it is
 * always true.
 */
private class SameItem<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

/** The AI tools tab's list; a tap hands on the destination of the tool (assistant, tutors, dictionary). */
class AIToolsAdapter(private val listener: (Int) -> Unit) : ListAdapter<ItemTabAITools, TabFeatureHolder>(SameItem()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TabFeatureHolder.create(parent)

    override fun onBindViewHolder(holder: TabFeatureHolder, position: Int) {
        val item = getItem(position)
        // Rows of this tab never show a switch.
        holder.show(item.iconResId, item.titleResId, false, false) {
            // Id 0 opens the chat and id 1 the tutors; any other id opens the dictionary, so id 5
            // or -1 gives fragmentAIDictionary.
            listener(
                when (item.id) {
                    0 -> R.id.fragmentAIChat
                    1 -> R.id.fragmentAITutor
                    else -> R.id.fragmentAIDictionary
                }
            )
        }
    }
}

/** The "more" tab's list; a tap hands on the item. */
class TabMoreAdapter(private val listener: (Any?) -> Unit) : ListAdapter<ItemTabMore, TabFeatureHolder>(SameItem()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TabFeatureHolder.create(parent)

    override fun onBindViewHolder(holder: TabFeatureHolder, position: Int) {
        val item = getItem(position)
        holder.show(item.iconResId, item.titleResId, false, false) { listener(item) }
    }
}

/** The translation tab's list (the on-screen translator with its switch); a tap hands on the item. */
class TranslationAdapter(private val listener: (ItemTabTranslation) -> Unit) :
    ListAdapter<ItemTabTranslation, TabFeatureHolder>(SameItem()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TabFeatureHolder.create(parent)

    override fun onBindViewHolder(holder: TabFeatureHolder, position: Int) {
        val item = getItem(position)
        // Only this adapter passes the item's own switch fields, so a row shows a switch only
        // where showSwitch is true.
        holder.show(item.iconResId, item.titleResId, item.showSwitch, item.isOn) { listener(item) }
    }
}
