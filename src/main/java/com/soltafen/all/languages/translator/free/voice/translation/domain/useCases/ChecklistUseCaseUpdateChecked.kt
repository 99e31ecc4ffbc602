/*
 * Sets the checked flag of one shared checklist item in place and returns nothing, so callers must
 * read the list again to see it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

class ChecklistUseCaseUpdateChecked(
    private val useCase: ChecklistUseCase,
    private val index: Int,
    private val isChecked: Boolean,
) {
    suspend operator fun invoke() {
        if (index in useCase.items.toList().indices) {
            // The flag is stored as an Int: true becomes 1 and false becomes 0.
            val number = if(isChecked) 1 else 0
            useCase.items[index].checked = number
        }
    }
}
