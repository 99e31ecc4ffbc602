/*
 * Registers the checklist DAO from TranslatorDatabase, two repositories and two view models, each
 * as one lazily built instance per container. For each constructor, get() resolves the argument by
 * type from all loaded modules.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ChecklistViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.HistoryViewModel
import repository.ChecklistItemRepository
import repository.ChecklistRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin.DatabaseCallback

val dbChecklistModule = module {

    // androidContext() works only if the Android context was given to Koin at startup; otherwise
    // resolving this DAO throws.
    single {
        TranslatorDatabase.getInstance(androidContext(), DatabaseCallback).checklistDao()
    }

    single {
        ChecklistItemRepository(get())
    }

    single {
        ChecklistRepository(get())
    }

    single {
        ChecklistViewModel(get())
    }

    single {
        HistoryViewModel(get())
    }

}
