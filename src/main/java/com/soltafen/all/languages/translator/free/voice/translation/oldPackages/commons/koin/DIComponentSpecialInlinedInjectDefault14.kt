/*
 * Produces a ChecklistViewModel on each invocation by asking Koin for the unqualified definition
 * of that class, passing no parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ChecklistViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault14(val component: KoinComponent) : () -> ChecklistViewModel? {
    override fun invoke(): ChecklistViewModel? {
        // The type check picks the lookup scope at call time: the component's own scope if it has
        // one, else the root.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(ChecklistViewModel::class, null, null)
    }
}
