package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository.DictionaryRepository
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ChecklistItemViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ChecklistViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ConversationViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel
import dao.ChecklistDao
import dao.ConversationDao
import repository.ChecklistItemRepository
import repository.ChecklistRepository
import repository.ConversationRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dbDictionaryModule = module {
    // The DAO is built lazily on its first get(); androidContext() throws if Koin was started
    // without an Android context.
    single { TranslatorDatabase.getDatabase(androidContext(), DatabaseCallback).dictionaryDao()
    }
    single { DictionaryRepository(get()) }
    // Registered as single, so every injection point receives this same DictionaryViewModel
    // instance for as long as the Koin container lives.
    single { DictionaryViewModel(get()) }
}
internal val dbNotepadModule = module {
    single { TranslatorDatabase.getDatabase(androidContext(), DatabaseCallback).notepadDao() }
}
internal val dbChecklistModule = module {
    // The explicit type makes get() calls that expect a ChecklistDao resolve to this binding.
    single<ChecklistDao> { TranslatorDatabase.getDatabase(androidContext(), DatabaseCallback).checklistDao() }
    // Each get() here resolves by the constructor's parameter type.
    single<ChecklistItemRepository> { ChecklistItemRepository(get()) }
    single<ChecklistRepository> { ChecklistRepository(get()) }
    single {
        ChecklistItemViewModel(get())
    }
    single {
        ChecklistViewModel(get())
    }
}
internal val dbConversationModule = module {
    single<ConversationDao> { TranslatorDatabase.getDatabase(androidContext(), DatabaseCallback).conversationDao() }
    single { ConversationRepository(get()) }
    single { ConversationViewModel(get()) }
}
