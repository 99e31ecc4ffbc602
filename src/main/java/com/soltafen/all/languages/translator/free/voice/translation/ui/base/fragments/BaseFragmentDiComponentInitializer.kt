package com.soltafen.all.languages.translator.free.voice.translation.ui.base.fragments

import di.ChecklistViewModel
import kotlin.jvm.internal.Lambda

internal object BaseFragmentDiComponentInitializer : Lambda<ChecklistViewModel>(0), Function0<ChecklistViewModel> {
    /**
     * Builds a new instance per call; the lazy diComponent calls it only once.
     */
    override fun invoke(): ChecklistViewModel {
        return ChecklistViewModel()
    }
}
