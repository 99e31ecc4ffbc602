package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.LanguageViewModel
import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.TranslationViewModel
import g6.LanguageRepository
import g6.NotepadRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dbNotepadModule = module {
    // The first request for this DAO triggers the getInstance call.
    single {
        TranslatorDatabase.getInstance(androidContext(), DatabaseCallback).languageDao
    }

    single {
        NotepadRepository(get())
    }

    single {
        LanguageRepository(get())
    }

    // The two repositories and two view models each take one get(), filled only by parameter type.
    single {
        TranslationViewModel(get())
    }

    single {
        LanguageViewModel(get())
    }
}
