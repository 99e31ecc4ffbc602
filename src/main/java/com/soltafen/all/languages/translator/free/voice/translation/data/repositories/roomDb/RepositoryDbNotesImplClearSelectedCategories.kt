package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

// Clears the selection flag on every category.
suspend fun NotesRepository.updateSelectedCategory() {
    // This shares its name with updateSelectedCategory(categoryId). Leaving out the argument
    // clears every selection instead of selecting one, so a forgotten argument is not a compile
    // error.
    dao.clearSelectedCategories()
}
