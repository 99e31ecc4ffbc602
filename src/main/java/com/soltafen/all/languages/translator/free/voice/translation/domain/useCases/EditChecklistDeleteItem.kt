/*
 * Removes one entry from the shared item list and returns a new mutable copy of the result.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo

suspend fun UseCaseEditChecklist.deleteItem(position: Int): List<ItemDbTodo> = items.apply {
    // Positions outside the list, such as -1 or the list size, are skipped instead of throwing.
    if (position in indices) {
        removeAt(position)
    }
}.toMutableList()
