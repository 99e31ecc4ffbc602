/*
 * Appends a blank, unchecked entry to the shared item list, then returns a new mutable copy of the
 * whole list.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo

suspend fun UseCaseEditChecklist.addItem(): List<ItemDbTodo> = items.apply {
    add(ItemDbTodo(title = "", checked = 0))
}.toMutableList()
