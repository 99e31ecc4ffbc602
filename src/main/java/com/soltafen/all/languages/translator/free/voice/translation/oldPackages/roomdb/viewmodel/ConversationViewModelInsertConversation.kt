/*
 * Suspending extension that stores a conversation item by handing it unchanged to the repository
 * DAO's insert, so callers need a coroutine.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ConversationItem

suspend fun ConversationViewModel.insertConversation(conversation: ConversationItem) {
    repository.dao.insert(conversation)
}
