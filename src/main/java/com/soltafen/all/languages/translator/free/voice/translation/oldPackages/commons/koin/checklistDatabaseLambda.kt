/*
 * Koin definition that supplies a ChecklistDao by opening TranslatorDatabase through getInstance
 * with the Android context and DatabaseCallback. aiChatDatabaseLambda makes the same call.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object checklistDatabaseLambda : (Scope, ParametersHolder) -> ChecklistDao {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChecklistDao {
        // androidContext() throws if Koin was started without an Android context.
        return TranslatorDatabase.getInstance(
            scope.androidContext(),
            DatabaseCallback
        ).checklistDao()
    }
}
