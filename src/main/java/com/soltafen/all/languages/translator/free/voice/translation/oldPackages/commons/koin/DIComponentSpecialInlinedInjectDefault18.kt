/*
 * Returns an AdsProvider from Koin each time it is called, using the default unqualified
 * definition.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import ads.AdsProvider

class DIComponentSpecialInlinedInjectDefault18(val component: KoinComponent) : () -> AdsProvider? {
    override fun invoke(): AdsProvider? {
        // The component's own scope is preferred when it is a KoinScopeComponent; otherwise the
        // root scope is used.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(AdsProvider::class, null, null)
    }
}
