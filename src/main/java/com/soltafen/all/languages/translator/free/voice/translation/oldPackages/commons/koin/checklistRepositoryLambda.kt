/*
 * Koin definition that builds a ChecklistRepository2 around a ChecklistDao taken from the scope.
 * The explicit type argument pins the lookup, so a ChecklistDao definition such as
 * checklistDatabaseLambda must be registered in the same Koin application.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ChecklistRepository2

internal object checklistRepositoryLambda : (Scope, ParametersHolder) -> ChecklistRepository2 {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChecklistRepository2 {
        return ChecklistRepository2(scope.get<ChecklistDao>())
    }
}
