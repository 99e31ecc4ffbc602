package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.mbridge.msdk.foundation.d.a.b_2
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.AiChatViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Only the component is held; AiChatViewModel is not created until invoke, so construction cost
 * and failures surface at first use.
 */
class DIComponentSpecialInlinedInjectDefault8(val component: KoinComponent) : () -> AiChatViewModel? {
    override fun invoke(): AiChatViewModel? {
        val scope = if (component is KoinScopeComponent) component.scope else b_2.s(component)
        return scope.get(AiChatViewModel::class, null, null)
    }
}
