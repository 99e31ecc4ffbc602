/*
 * When invoked, reads the view holder's current adapter position and asks the adapter's actions to
 * edit the item there.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.adapters.recyclerview

import androidx.recyclerview.widget.RecyclerView
import todolist.AdapterTodolist

internal class EditTodoItem(
    private val viewHolder: RecyclerView.ViewHolder,
    private val adapter: AdapterTodolist,
) : () -> Unit {
    override fun invoke() {
        val position = viewHolder.adapterPosition
        // NO_POSITION means the holder is not bound to an item, so no edit is requested.
        if (position != RecyclerView.NO_POSITION) {
            adapter.actions.edit(position)
        }
    }
}
