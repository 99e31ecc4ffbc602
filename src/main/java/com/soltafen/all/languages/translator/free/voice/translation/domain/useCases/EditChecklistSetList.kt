package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo

// returns the given list itself, not a copy of the stored items
suspend fun UseCaseEditChecklist.setList(list: List<ItemDbTodo>): List<ItemDbTodo> = items.apply {
    // Clearing first makes the stored items exactly the given entries, as the same objects.
    clear()
    addAll(list)
}.let { list }
