/*
 * Registers adsBeanLambda as a Koin single, so one AdsProvider is built on the first request and
 * then reused.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import org.koin.core.module.Module

internal object adsModuleLambda : (Module) -> Unit {
    override operator fun invoke(module: Module): Unit = module.run {
        single(definition = adsBeanLambda)

    }
}
