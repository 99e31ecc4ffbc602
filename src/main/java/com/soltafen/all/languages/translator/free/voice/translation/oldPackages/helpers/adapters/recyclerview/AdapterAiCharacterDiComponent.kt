/*
 * Builds a new AppComponent on every invocation; nothing is cached between calls.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.adapters.recyclerview

import di.AppComponent

internal object AdapterAiCharacterDiComponent : () -> AppComponent {
    override operator fun invoke(): AppComponent {
        return AppComponent()
    }
}
