/*
 * A generic list adapter shows each item as one line of text made by label. A tap or long press
 * hands the row's current position and its item to the callbacks. Items are diffed by equality,
 * and clearList submits an empty list.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The base of V4's list adapters: a one-line row per item (its label), a click hands the row's position and
 * item to onClick, a long click to onLongClick.
 */
open class TextListAdapter<T : Any>(
    private val label: (T) -> CharSequence,
    private val onClick: (Int, T) -> Unit,
    private val onLongClick: (Int, T) -> Unit = { _, _ -> },
) : ListAdapter<T, TextListAdapter.Holder>(SameItem()) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = label(item)
        holder.text.setOnClickListener {
            // The position is read at click time, since diffs may have moved the row after it was
            // bound. It is NO_POSITION while the row is being removed, and then the click is
            // dropped.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onClick(at, item)
        }
        holder.text.setOnLongClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onLongClick(at, item)
            // Returning true consumes the long press even when it was dropped, so no ordinary
            // click follows it.
            true
        }
    }

    // submitList diffs off the main thread, so the rows disappear after the diff and not at once.
    fun clearList() = submitList(emptyList())

    private class SameItem<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
