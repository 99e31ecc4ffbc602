/*
 * Supplies a new AppComponent each time it is invoked, holding no state and caching nothing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities

import di.AppComponent
import kotlin.jvm.internal.Lambda

internal object ActivityDiComponentInitializer : Lambda<AppComponent>(0), Function0<AppComponent> {
    override fun invoke(): AppComponent {
        return AppComponent()
    }
}
