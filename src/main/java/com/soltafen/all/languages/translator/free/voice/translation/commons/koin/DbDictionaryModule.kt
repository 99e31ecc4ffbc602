/*
 * Provides the dictionary DAO, DictionaryRepository and DictionaryViewModel as shared singletons,
 * each built on first request.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository.DictionaryRepository
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin.DatabaseCallback

val dbDictionaryModule = module {

    // Every Db module opens TranslatorDatabase through getInstance with the same DatabaseCallback
    // and takes a different DAO from it.
    single {
        TranslatorDatabase.getInstance(androidContext(), DatabaseCallback).dictionaryDao()
    }

    single {
        DictionaryRepository(get())
    }

    single {
        DictionaryViewModel(get())
    }
}
