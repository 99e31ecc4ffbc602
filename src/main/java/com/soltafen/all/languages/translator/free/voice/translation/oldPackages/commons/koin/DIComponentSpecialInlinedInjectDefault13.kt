/*
 * Looks up a ChecklistItemViewModel in Koin each time it is called, using the default unqualified
 * definition and no parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ChecklistItemViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault13(val component: KoinComponent) : () -> ChecklistItemViewModel? {
    override fun invoke(): ChecklistItemViewModel? {
        // If the component carries its own scope it is used; otherwise the lookup goes through the
        // root scope of getKoin().
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(ChecklistItemViewModel::class, null, null)
    }
}
