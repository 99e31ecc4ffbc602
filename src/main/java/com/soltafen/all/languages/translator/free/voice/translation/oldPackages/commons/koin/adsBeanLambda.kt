/*
 * Koin definition that builds an AdsProvider with no arguments and ignores both the scope and any
 * parameters passed.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import ads.AdsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object adsBeanLambda : (Scope, ParametersHolder) -> AdsProvider {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AdsProvider {
        return AdsProvider()
    }

}
