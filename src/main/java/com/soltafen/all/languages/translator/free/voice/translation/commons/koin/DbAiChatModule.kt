/*
 * Wires the AI chat stack into Koin: the DAO comes from TranslatorDatabase, and the repository and
 * view model are built from whatever get() resolves, each created once on first request.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.AiChatViewModel
import repository.AiChatRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin.DatabaseCallback

val dbAiChatModule = module {
    single {
        TranslatorDatabase.getInstance(androidContext(), DatabaseCallback).aiChatDao()
    }

    single {
        AiChatRepository(get())
    }

    single {
        AiChatViewModel(get())
    }
}
