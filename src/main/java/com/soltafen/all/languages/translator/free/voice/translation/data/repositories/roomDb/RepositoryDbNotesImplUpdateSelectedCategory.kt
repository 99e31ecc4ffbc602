/*
 * Sends categoryId to the dao's selection update, unlike the parameterless overload.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

suspend fun NotesRepository.updateSelectedCategory(categoryId: Long) {
    dao.updateSelectedCategory(categoryId)
}
