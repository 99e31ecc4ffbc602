/*
 * Looks up a ConversationViewModel in Koin each time it is called, with a null qualifier and null
 * parameters for the default definition.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ConversationViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault9(val component: KoinComponent) : () -> ConversationViewModel? {
    override fun invoke(): ConversationViewModel? {
        // The scope is picked at call time: the component's own scope when it implements
        // KoinScopeComponent, else the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(ConversationViewModel::class, null, null)
    }
}
