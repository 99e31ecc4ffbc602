/*
 * Fetches a ThreadPolicy from Koin each time it is invoked, with a null qualifier and no
 * parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import policy.ThreadPolicy

class DIComponentSpecialInlinedInjectDefault5(val component: KoinComponent) : () -> ThreadPolicy? {
    override fun invoke(): ThreadPolicy? {
        // The scope is the component's own when it is scope-aware, and the registry's root scope
        // otherwise.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(ThreadPolicy::class, null, null)
    }
}
