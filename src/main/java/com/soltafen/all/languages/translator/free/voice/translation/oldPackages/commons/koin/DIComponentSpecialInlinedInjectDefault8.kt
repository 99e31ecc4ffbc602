/*
 * Returns an AiChatViewModel from Koin when invoked, asking for the unqualified definition and
 * passing no parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.AiChatViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault8(val component: KoinComponent) : () -> AiChatViewModel? {
    override fun invoke(): AiChatViewModel? {
        // Components that own a scope resolve from it; otherwise resolution falls back to the root
        // scope in the scope registry.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(AiChatViewModel::class, null, null)
    }
}
