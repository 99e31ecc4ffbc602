/*
 * Adds a suspend extension to ChecklistCategoryViewModel that forwards a category name unchecked
 * to repository.dao.updateCLSelectedByCategory.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.ChecklistCategoryViewModel

suspend fun ChecklistCategoryViewModel.updateCLSelectedByCategory(categoryName:String) {
    repository.dao.updateCLSelectedByCategory(categoryName)
}
