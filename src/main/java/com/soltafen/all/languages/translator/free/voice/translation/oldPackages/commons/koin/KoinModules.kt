/*
 * Declares the Koin modules that build the app's object graph: Room DAOs, their repositories and
 * view models, analytics, ad components, an API client and a subscription view model. Each DAO is
 * taken from TranslatorDatabase with DatabaseCallback. The DAO is injected into a repository, and
 * the repository into a view model, with every get() resolved by the constructor's parameter type.
 * Almost everything is registered with single, so one instance is shared for the life of the Koin
 * container. The only exception is NativeAdViewModel, which is a factory.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository.DictionaryRepository
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ChecklistItemViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ChecklistViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ConversationViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ConversationDao
import repository.ChecklistItemRepository
import repository.ChecklistRepository
import repository.ConversationRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import android.content.Context
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.firebase.FirebaseAnalyticsHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository.TranslationRepository
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ConversationViewModel2
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel2
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.HistoryViewModel
import e9.HistoryRepository
import e9.NotepadRepository
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NotepadDao
import org.koin.core.definition.Definition
import android.net.ConnectivityManager
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.data.dataSources.local.NativeAdLocalDataSource
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.data.repositories.NativeAdRepository
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.OpenApiClient
import connectivity.BannerAdTracker
import helpers.ContextHelper
import loaders.NativeAdLoader
import org.koin.core.qualifier.named
import policy.ThreadPolicy
import presenters.NativeAdPresenter
import timer.SubscriptionViewModel

/**
 * Dictionary chain: the DAO feeds DictionaryRepository, which feeds DictionaryViewModel. The view
 * model is a single, so every injection site shares one instance rather than getting one per
 * screen.
 */
val dbDictionaryModule = module {
    // The DAO is built once, on first resolution, because the definition is a single.
    single { TranslatorDatabase.getDatabase(androidContext(), DatabaseCallback).dictionaryDao()
    }
    single { DictionaryRepository(get()) }
    single { DictionaryViewModel(get()) }
}
/**
 * The explicit type arguments on single<...> set the type under which each definition is bound,
 * and that type is what later get() calls match against.
 */
internal val dbChecklistModule = module {
    single<ChecklistDao> { TranslatorDatabase.getDatabase(androidContext(), DatabaseCallback).checklistDao() }
    single<ChecklistItemRepository> { ChecklistItemRepository(get()) }
    single<ChecklistRepository> { ChecklistRepository(get()) }
    // Each view model's get() is satisfied by whichever definition here matches its constructor
    // parameter type.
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

/** The notes' DAO of V3's database, for dbNotepadModule. */
val notepadTranslatorDaoFactory: Definition<NotepadDao> = {
    TranslatorDatabase.getDatabase(androidContext(), DatabaseCallback).notepadDao()
}

/**
 * The first argument comes from another module by type. The second is a private SharedPreferences
 * file that this helper alone is given here.
 */
val firebaseModule = module {
    single {
        FirebaseAnalyticsHelper(get(), androidContext().getSharedPreferences("firebase_preferences", Context.MODE_PRIVATE))
    }
}

val dbTranslatorModule = module {
// Database
    single {
        // This module obtains the database through getInstance with named arguments, unlike the
        // other modules, which call getDatabase.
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

/**
 * The DAO definition reuses the notepadTranslatorDaoFactory lambda instead of an inline block. The
 * two repositories and two view models below each resolve their one dependency by type.
 */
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

val interAdModule = module {
    single { InterstitialAdManager() }
    // This is a second, separate InterstitialAdManager. It is reachable only with
    // get(named("back_press")), while a plain get() returns the unqualified instance above.
    single(named("back_press")) { InterstitialAdManager() }
}

val managerModules = module {
    single {
        // The ConnectivityManager is looked up from the application context once, when the tracker
        // is first resolved.
        BannerAdTracker(androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }
    single { ContextHelper(androidContext()) }
    single { ThreadPolicy(0) }
}

/**
 * Native ads flow from the local data source to the loader, then to the repository (two
 * dependencies), then to the presenter (four dependencies), each resolved by type.
 */
val nativeAdModule = module {
    single { NativeAdLocalDataSource() }
    single { NativeAdLoader(get()) }
    single { NativeAdRepository(get(), get()) }
    single { NativeAdPresenter(get(), get(), get(), get()) }
    // factory gives each injection a fresh view model, while the presenter and repository it
    // receives stay shared singletons.
    factory { NativeAdViewModel(get()) }
}

val networksModule = module {
    // One API client instance is shared by all callers.
    single { OpenApiClient() }
}

val timerModule = module {
    single { SubscriptionViewModel() }
}
