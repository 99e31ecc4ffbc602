/*
 * Adds a suspend extension to ChecklistCategoryViewModel that passes a category ID unchanged to
 * repository.dao.updateCLSelectedStatus.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.ChecklistCategoryViewModel

suspend fun ChecklistCategoryViewModel.updateCLSelectedStatus(categoryId:Long) {
    repository.dao.updateCLSelectedStatus(categoryId)
}
