/*
 * Changes the title of one shared checklist item in place; an index outside the list is skipped
 * and nothing is returned.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

class ChecklistUseCaseUpdateItem(
    private val useCase: ChecklistUseCase,
    private val index: Int,
    private val title: String,
) {
    suspend operator fun invoke() {
        if(index in useCase.items.toList().indices) {
            useCase.items[index].title = title
        }
    }
}
