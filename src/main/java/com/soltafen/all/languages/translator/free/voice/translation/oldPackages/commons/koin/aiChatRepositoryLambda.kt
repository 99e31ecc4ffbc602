/*
 * Koin definition that builds an AiChatViewModel from one dependency, resolved by its type from
 * the scope.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.AiChatViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object aiChatRepositoryLambda : (Scope, ParametersHolder) -> AiChatViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AiChatViewModel {
        // aiChatModuleLambda registers this with single, so one AiChatViewModel instance is shared
        // by every injection site.
        return  AiChatViewModel(scope.get())
    }
}
