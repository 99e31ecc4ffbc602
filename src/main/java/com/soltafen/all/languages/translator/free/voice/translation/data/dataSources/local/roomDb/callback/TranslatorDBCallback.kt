/*
 * Seeds a Room database by fetching five DAOs and passing them to a category setup step and then
 * three manual migration steps, run one after another in a fixed order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.roomDb.callback

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.roomDb.TranslatorDatabase

class TranslatorDBCallback {
    suspend fun seedDatabase(database: TranslatorDatabase) {

        val translatorDao = database.translationDao()
        val aiChatDao = database.aiChatDao()
        val dictionaryDao = database.dictionaryDao()
        val checkListDao = database.checklistDao()
        val notesDao = database.notepadDao()

        // Pre-categories are added before any migration step runs.
        addPreCategories(checkListDao, notesDao)
        databaseManualMigrationOne(translatorDao, dictionaryDao)
        databaseManualMigrationTwo(checkListDao, notesDao)
        databaseManualMigrationThree(aiChatDao)
    }
}
