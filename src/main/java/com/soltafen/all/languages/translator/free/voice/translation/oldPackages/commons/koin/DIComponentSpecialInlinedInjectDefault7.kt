/*
 * Resolves a HistoryViewModel from Koin on every call, using the default unqualified definition
 * with no parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.HistoryViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault7(val component: KoinComponent) : () -> HistoryViewModel? {
    override fun invoke(): HistoryViewModel? {
        // Whether one HistoryViewModel is shared across calls depends on its Koin definition,
        // since the lookup is repeated on each invoke.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(HistoryViewModel::class, null, null)
    }
}
