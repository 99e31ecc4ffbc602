/*
 * Fetches an OpenApiClient from Koin on each call, asking for the unqualified definition and
 * supplying no parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.OpenApiClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault16(val component: KoinComponent) : () -> OpenApiClient? {
    override fun invoke(): OpenApiClient? {
        // Scope-aware components resolve in their own scope; other components use the root scope
        // reached through getKoin().
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(OpenApiClient::class, null, null)
    }
}
