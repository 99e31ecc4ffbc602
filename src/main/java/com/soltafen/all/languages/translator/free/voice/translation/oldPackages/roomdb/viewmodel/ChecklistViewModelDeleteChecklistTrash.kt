/*
 * Suspending extension that hands the trash deletion to the repository DAO.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

suspend fun ChecklistViewModel.deleteChecklistTrash() {
    repository.dao.deleteTrash()
}
