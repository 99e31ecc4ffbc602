/*
 * Function object that yields a ConversationViewModel2 from Koin when called, with no qualifier
 * and no construction parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ConversationViewModel2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault12(val component: KoinComponent) : () -> ConversationViewModel2? {
    override fun invoke(): ConversationViewModel2? {
        // Scope owners use their own scope; everything else falls back to the root scope held in
        // the Koin scope registry.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(ConversationViewModel2::class, null, null)
    }
}
