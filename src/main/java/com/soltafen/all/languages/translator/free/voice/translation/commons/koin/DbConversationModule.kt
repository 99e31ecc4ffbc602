/*
 * Builds the conversation chain once per container: the DAO from TranslatorDatabase, then
 * ConversationRepository and ConversationViewModel, each taking its single argument through get().
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ConversationViewModel
import repository.ConversationRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin.DatabaseCallback

val dbConversationModule = module {

    single {
        TranslatorDatabase.getInstance(androidContext(), DatabaseCallback).conversationDao()
    }

    single {
        ConversationRepository(get())
    }

    // Because it is registered with single, every injection site shares one view model instance
    // for the container's lifetime.
    single {
        ConversationViewModel(get())
    }
}
