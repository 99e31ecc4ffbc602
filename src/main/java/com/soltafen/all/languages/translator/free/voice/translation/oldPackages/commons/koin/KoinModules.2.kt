package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import android.content.Context
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.firebase.FirebaseAnalyticsHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository.TranslationRepository
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ConversationViewModel2
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel2
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.HistoryViewModel
import e9.HistoryRepository
import e9.NotepadRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Each single is built lazily on first lookup and then shared for the whole Koin container's
 * lifetime.
 */
val firebaseModule = module {
    single {
        // Preferences go to a private file named firebase_preferences; the first argument is
        // resolved by type from whichever module provides it.
        FirebaseAnalyticsHelper(get(), androidContext().getSharedPreferences("firebase_preferences", Context.MODE_PRIVATE))
    }
}

val dbTranslatorModule = module {
// Database
    single {
        // Only the DAO is registered, so get() in TranslationRepository resolves to this DAO type.
        TranslatorDatabase.getInstance(
            context = androidContext(),
            callback = DatabaseCallback
        ).translationDao()
    }
// Repository
    single { TranslationRepository(get()) }
// ViewModel
    single { HistoryViewModel(get()) }

}

val dbNotepadModule = module {
// Database
    single(definition = notepadTranslatorDaoFactory)
// Repository
    single { NotepadRepository(get()) }
    single { HistoryRepository(get()) }
// ViewModel
    single { DictionaryViewModel2(get()) }
    single { ConversationViewModel2(get()) }
}
