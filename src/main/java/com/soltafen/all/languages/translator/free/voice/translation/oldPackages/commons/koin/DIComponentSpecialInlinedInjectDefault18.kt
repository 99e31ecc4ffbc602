package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.mbridge.msdk.foundation.d.a.b_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import x7.AdsProvider

/**
 * A function value, so it can be passed wherever a () -> AdsProvider? is expected.
 */
class DIComponentSpecialInlinedInjectDefault18(val component: KoinComponent) : () -> AdsProvider? {
    override fun invoke(): AdsProvider? {
        val scope = if (component is KoinScopeComponent) component.scope else b_2.s(component)
        return scope.get(AdsProvider::class, null, null)
    }
}
