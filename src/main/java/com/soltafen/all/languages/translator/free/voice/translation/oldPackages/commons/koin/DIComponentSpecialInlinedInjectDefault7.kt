package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.mbridge.msdk.foundation.d.a.b_2
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.HistoryViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * HistoryViewModel comes from a plain scope lookup with no qualifier or parameters; its lifetime
 * follows the Koin definition, not this holder.
 */
class DIComponentSpecialInlinedInjectDefault7(val component: KoinComponent) : () -> HistoryViewModel? {
    override fun invoke(): HistoryViewModel? {
        val scope = if (component is KoinScopeComponent) component.scope else b_2.s(component)
        return scope.get(HistoryViewModel::class, null, null)
    }
}
