/*
 * Adds a suspend extension to ChecklistCategoryViewModel that passes a category item to
 * repository.dao.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.ChecklistCategoryViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem

/**
 * The DAO method called is insertCategory, not one named like this wrapper.
 */
suspend fun ChecklistCategoryViewModel.insertChecklistCategory(categoryItem: ChecklistCategoryItem) {
    repository.dao.insertCategory(categoryItem)
}
