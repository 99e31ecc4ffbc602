/*
 * Edits one stored item in place, either its title or its checked flag; positions outside the list
 * are ignored and nothing is returned.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

suspend fun UseCaseEditChecklist.updateItem(position: Int, title: String) {
    items.apply {
        if (position in indices) {
            items[position].title = title
        }
    }
}

suspend fun UseCaseEditChecklist.updateItem(position: Int, checked: Boolean) {
    items.apply {
        if (position in indices) {
            // The flag is stored as an integer: true becomes 1 and false becomes 0.
            items[position].checked = if (checked) 1 else 0
        }
    }
}
