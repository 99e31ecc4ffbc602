/*
 * Forwards a delete-all-history request to the view model's repository, suspending the calling
 * coroutine.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

internal suspend fun TranslatorViewModel.deleteAllHistoryTranslation() {
    repository.deleteAllHistoryTranslation()
}
