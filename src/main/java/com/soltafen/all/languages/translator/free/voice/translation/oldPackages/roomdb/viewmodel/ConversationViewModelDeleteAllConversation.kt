/*
 * Suspending extension that forwards a delete-all request to the repository DAO.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

suspend fun ConversationViewModel.deleteAllConversation() {
    repository.dao.deleteAll()
}
