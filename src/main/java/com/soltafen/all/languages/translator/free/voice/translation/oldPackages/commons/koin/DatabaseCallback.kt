package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * V3's Room callback and its list of Koin modules. When the database file is first created the
 * built-in "All" category of the notes and of the checklists is added (selected, not editable); the
 * notes' and checklists' category defaults to it.
 */
object DatabaseCallback : RoomDatabase.Callback() {

    /** The modules MainApplication starts Koin with. */
    val appModules: List<Module> by lazy {
        listOf(
            dbDictionaryModule, dbNotepadModule, dbChecklistModule, dbConversationModule, dbTranslatorModule,
            firebaseModule, module { aiChatModuleLambda(this) }, module { bannerAdModuleLambda(this) },
            module { single(definition = checklistRepositoryLambda) }, managerModules,
            interAdModule, nativeAdModule, networksModule, timerModule, module { adsModuleLambda(this) }
        )
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        db.execSQL("INSERT INTO note_category_table (title, selected) VALUES (?, 1)", arrayOf<Any>(DEFAULT_CATEGORY))
        db.execSQL("INSERT INTO checklist_category_table (title, mutable, selected) VALUES (?, 0, 1)", arrayOf<Any>(DEFAULT_CATEGORY))
    }

    private const val DEFAULT_CATEGORY = "All"
}
