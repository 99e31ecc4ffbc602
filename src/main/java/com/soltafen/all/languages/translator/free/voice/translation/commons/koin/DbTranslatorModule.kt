/*
 * Supplies the translation DAO from TranslatorDatabase, a TranslationRepository and one
 * ConversationViewModel2, each created lazily once per container with get() supplying its
 * argument.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository.TranslationRepository
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ConversationViewModel2
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin.DatabaseCallback

val dbTranslatorModule = module {

    single {
        TranslatorDatabase.getInstance(androidContext(), DatabaseCallback).translationDao()
    }

    single {
        TranslationRepository(get())
    }

    // dbNotepadModule declares this same type, so loading both modules registers two definitions
    // under one key.
    single {
        ConversationViewModel2(get())
    }
}
