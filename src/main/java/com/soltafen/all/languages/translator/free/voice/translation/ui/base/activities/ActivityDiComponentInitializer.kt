package com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities

import di.ChecklistViewModel
import kotlin.jvm.internal.Lambda

internal object ActivityDiComponentInitializer : Lambda<ChecklistViewModel>(0), Function0<ChecklistViewModel> {
    override fun invoke(): ChecklistViewModel {
        // Each call returns a new instance, and nothing here caches it.
        return ChecklistViewModel()
    }
}
