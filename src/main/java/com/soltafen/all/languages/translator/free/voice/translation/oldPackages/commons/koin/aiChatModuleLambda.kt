/*
 * Registers three Koin singles, producing an AiChatDao, an AiChatRepository and an
 * AiChatViewModel. Singles are lazy, so this order does not decide when each is built.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import org.koin.core.module.Module

internal object aiChatModuleLambda : (Module) -> Unit {
    override operator fun invoke(module: Module): Unit = module.run {
        single(definition = aiChatDatabaseLambda)

        single(definition = aiChatDaoLambda)

        single(definition = aiChatRepositoryLambda)
    }

}
