/*
 * Suspending extension that updates a checklist item by passing it unchanged to the repository's
 * DAO.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem

suspend fun ChecklistViewModel.updateChecklist(item: CheckListItem) {
    repository.dao.update(item)
}
