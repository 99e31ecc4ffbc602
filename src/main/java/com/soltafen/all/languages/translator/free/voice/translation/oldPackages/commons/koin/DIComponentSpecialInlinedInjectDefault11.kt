/*
 * Returns a DictionaryViewModel2 from Koin whenever invoked, passing a null qualifier and null
 * parameters to request the default definition.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault11(val component: KoinComponent) : () -> DictionaryViewModel2? {
    override fun invoke(): DictionaryViewModel2? {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Each invoke repeats the lookup, so whether callers share one instance or get a new one
        // depends on how the type is defined.
        return scope.get(DictionaryViewModel2::class, null, null)
    }
}
