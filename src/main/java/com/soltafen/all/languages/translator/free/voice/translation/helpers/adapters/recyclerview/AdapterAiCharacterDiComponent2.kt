package com.soltafen.all.languages.translator.free.voice.translation.helpers.adapters.recyclerview

import di.AppComponent

internal object AdapterAiCharacterDiComponent2 : () -> AppComponent {
    /**
     * Each call builds a new AppComponent; no instance is shared between calls.
     */
    override fun invoke(): AppComponent = AppComponent()
}
