/*
 * Click action that passes a row's current adapter position to the adapter listener's secondary
 * action.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.adapters.recyclerview

import androidx.recyclerview.widget.RecyclerView

import todolist.TodoAdapter

internal class TodolistItemAction2(
    private val holder: RecyclerView.ViewHolder, private val adapter: TodoAdapter
) : () -> Unit {
    override operator fun invoke() {
        // The position is read at click time and the call is skipped on NO_POSITION, for example
        // when the holder is no longer bound.
        holder.adapterPosition.takeIf {
            it != RecyclerView.NO_POSITION
        }?.let {
            adapter.listener.onSecondaryAction(it)
        }
    }
}
