package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo

/** The items of a checklist being edited; its steps stand in the EditChecklist* files. */
class UseCaseEditChecklist {
    val items = ArrayList<ItemDbTodo>()
}
