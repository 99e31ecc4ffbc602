package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ConversationViewModel
import g6.ConversationDaoHolder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dbConversationModule = module {

    // Both singles live as long as the Koin container, beyond any Activity that injects them.
    single {
        TranslatorDatabase.getInstance(androidContext(), DatabaseCallback).favoriteDao
    }

    single {
        ConversationDaoHolder(get())
    }

    single {
        ConversationViewModel(get())
    }
}
