/*
 * Koin definition that supplies an AiChatDao by opening TranslatorDatabase through getInstance
 * with the Android context and DatabaseCallback, then taking its aiChatDao.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db.TranslatorDatabase
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.AiChatDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object aiChatDatabaseLambda : (Scope, ParametersHolder) -> AiChatDao {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AiChatDao {
        // androidContext() works only if an Android context was given when Koin started, and it
        // throws otherwise.
        return TranslatorDatabase.getInstance(
            scope.androidContext(),
            DatabaseCallback
        ).aiChatDao()
    }
}
