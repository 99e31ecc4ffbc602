/*
 * Registers the notepad DAO, two repositories and two view models as shared singletons, built on
 * first request with arguments resolved by type through get().
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ConversationViewModel2
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel2
import e9.HistoryRepository
import e9.NotepadRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin.DatabaseCallback

val dbNotepadModule = module {
    single {
        TranslatorDatabase.getInstance(androidContext(), DatabaseCallback).notepadDao()
    }

    single {
        NotepadRepository(get())
    }

    single {
        HistoryRepository(get())
    }

    single {
        DictionaryViewModel2(get())
    }

    // dbTranslatorModule also declares ConversationViewModel2. Koin keys definitions by type, so
    // both modules register the same key.
    single {
        ConversationViewModel2(get())
    }
}
