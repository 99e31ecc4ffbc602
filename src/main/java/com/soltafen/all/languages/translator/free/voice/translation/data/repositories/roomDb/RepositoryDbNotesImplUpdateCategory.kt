/*
 * Sets the category with categoryId to the given name through the dao.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

suspend fun NotesRepository.updateCategory(categoryId: Long, name: String) {
    dao.updateCategory(categoryId, name)
}
