/*
 * Supplies a DictionaryViewModel on demand by looking up the unqualified, parameterless Koin
 * definition for that type.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault10(val component: KoinComponent) : () -> DictionaryViewModel? {
    override fun invoke(): DictionaryViewModel? {
        // The scope is chosen per call, so a scoped component resolves within its own scope and
        // other components resolve against the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(DictionaryViewModel::class, null, null)
    }
}
