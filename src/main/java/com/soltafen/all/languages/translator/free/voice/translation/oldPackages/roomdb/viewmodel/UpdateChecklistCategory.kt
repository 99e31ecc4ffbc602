/*
 * Adds a suspend extension to ChecklistCategoryViewModel that hands a whole category item to
 * repository.dao.updateChecklistCategory.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.ChecklistCategoryViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem

/**
 * The block body returns Unit, so any value the DAO call yields is dropped.
 */
suspend fun ChecklistCategoryViewModel.updateChecklistCategory(categoryItem: ChecklistCategoryItem) {
    repository.dao.updateChecklistCategory(categoryItem)
}
