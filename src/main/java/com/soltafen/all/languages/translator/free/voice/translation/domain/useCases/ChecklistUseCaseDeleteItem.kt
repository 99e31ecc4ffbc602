/*
 * Removes one item from the shared checklist and returns a copy of what remains.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo

class ChecklistUseCaseDeleteItem(
    private val useCase: ChecklistUseCase,
    private val index: Int
) {
    suspend operator fun invoke(): List<ItemDbTodo> {
        // An out-of-range index is skipped: with three items, index 3 removes nothing and the
        // unchanged list comes back.
        if(index in useCase.items.toList().indices) {
            useCase.items.removeAt(index)
        }
        return useCase.items.toList()
    }
}
