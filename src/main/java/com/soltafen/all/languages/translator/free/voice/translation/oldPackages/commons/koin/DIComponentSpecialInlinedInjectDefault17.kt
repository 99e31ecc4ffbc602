/*
 * Resolves a ContextHelper from Koin per invocation, with no qualifier and no parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import helpers.ContextHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault17(val component: KoinComponent) : () -> ContextHelper? {
    override fun invoke(): ContextHelper? {
        // A component with its own scope resolves there; any other component uses the Koin root
        // scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(ContextHelper::class, null, null)
    }
}
