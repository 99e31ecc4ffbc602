package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo

/** The items of a checklist being written; its steps stand in the ChecklistUseCase* classes. */
class ChecklistUseCase {
    val items = ArrayList<ItemDbTodo>()
}
