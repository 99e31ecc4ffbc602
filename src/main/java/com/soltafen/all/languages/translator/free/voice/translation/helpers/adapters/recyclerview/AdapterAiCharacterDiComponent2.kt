package com.soltafen.all.languages.translator.free.voice.translation.helpers.adapters.recyclerview

import di.ChecklistViewModel

internal object AdapterAiCharacterDiComponent2 : () -> ChecklistViewModel {
    /**
     * Each call builds a new ChecklistViewModel; no instance is shared between calls.
     */
    override fun invoke(): ChecklistViewModel = ChecklistViewModel()
}
