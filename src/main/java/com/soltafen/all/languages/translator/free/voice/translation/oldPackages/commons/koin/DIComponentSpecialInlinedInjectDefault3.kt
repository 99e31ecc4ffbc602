/*
 * Supplies an AdConfig from Koin when called, asking for the unqualified definition with no
 * parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import n8.AdConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault3(val component: KoinComponent) : () -> AdConfig? {
    override fun invoke(): AdConfig? {
        // The lookup uses the component's own scope if it has one, otherwise the Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(AdConfig::class, null, null)
    }
}
