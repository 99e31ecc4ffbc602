/*
 * Appends a new ItemDbTodo to the shared ChecklistUseCase items list and returns a copy, so
 * callers never hold the live mutable list.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo

class ChecklistUseCaseAddItem(
    private val useCase: ChecklistUseCase
) {
    suspend operator fun invoke(): List<ItemDbTodo> {
        useCase.items.add(ItemDbTodo("", 0))
        return useCase.items.toList()
    }
}
