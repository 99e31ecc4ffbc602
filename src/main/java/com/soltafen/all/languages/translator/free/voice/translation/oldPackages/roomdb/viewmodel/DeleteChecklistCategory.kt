/*
 * Adds a suspend extension to ChecklistCategoryViewModel that hands the given item unchanged to
 * repository.dao.deleteChecklistCategory.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.ChecklistCategoryViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem

/**
 * Nothing here catches errors, so DAO failures reach the caller.
 */
suspend fun ChecklistCategoryViewModel.deleteChecklistCategory(categoryItem: ChecklistCategoryItem) {
    repository.dao.deleteChecklistCategory(categoryItem)
}
