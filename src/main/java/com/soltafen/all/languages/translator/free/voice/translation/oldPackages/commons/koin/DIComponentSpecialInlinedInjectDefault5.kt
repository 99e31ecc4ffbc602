package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.mbridge.msdk.foundation.d.a.b_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import r7.ThreadPolicy

class DIComponentSpecialInlinedInjectDefault5(val component: KoinComponent) : () -> ThreadPolicy? {
    override fun invoke(): ThreadPolicy? {
        // The scope is chosen again on every call, so the component's current scope is used each
        // time.
        val scope = if (component is KoinScopeComponent) component.scope else b_2.s(component)
        return scope.get(ThreadPolicy::class, null, null)
    }
}
