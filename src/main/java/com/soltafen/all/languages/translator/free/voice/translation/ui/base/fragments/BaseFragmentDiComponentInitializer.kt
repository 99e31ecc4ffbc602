/*
 * Creates a fresh AppComponent on each invocation and serves as the initializer for BaseFragment's
 * lazy diComponent.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.base.fragments

import di.AppComponent
import kotlin.jvm.internal.Lambda

internal object BaseFragmentDiComponentInitializer : Lambda<AppComponent>(0), Function0<AppComponent> {
    override fun invoke(): AppComponent {
        return AppComponent()
    }
}
