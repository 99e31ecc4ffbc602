/*
 * Observer callback that removes every child view from the held FrameLayout whenever a Unit event
 * arrives.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.widget.FrameLayout

internal class InitObserversClearLayout(
    private val layout: FrameLayout,
) : (Unit) -> Unit {
    override fun invoke(u: Unit) {
        layout.removeAllViews()
    }
}
