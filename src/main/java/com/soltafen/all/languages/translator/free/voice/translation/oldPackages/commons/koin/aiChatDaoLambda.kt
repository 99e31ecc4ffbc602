/*
 * Koin definition that builds an AiChatRepository from one dependency.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.AiChatRepository

internal object aiChatDaoLambda : (Scope, ParametersHolder) -> AiChatRepository {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AiChatRepository {
        // get() takes its type from the constructor parameter, and resolution throws if Koin has
        // nothing registered for that type.
        return  AiChatRepository(scope.get())
    }
}
