package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.ProfileViewModel
import g6.AiChatDaoHolder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dbAiChatModule = module {
    // Built lazily on first request; androidContext() throws unless Koin was started with an
    // Android context.
    single {
        TranslatorDatabase.getInstance(androidContext(), DatabaseCallback).translationDao
    }

    single {
        AiChatDaoHolder(get())
    }

    single {
        // A Koin single, so one ProfileViewModel is shared app-wide instead of per screen.
        ProfileViewModel(get())
    }
}
