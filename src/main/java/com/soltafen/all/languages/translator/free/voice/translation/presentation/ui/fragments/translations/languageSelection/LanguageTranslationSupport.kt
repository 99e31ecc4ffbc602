package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations.languageSelection

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

/** Shows the view while fragment's view lives. */
fun View.show(fragment: Fragment) {
    if (fragment.view != null) visibility = View.VISIBLE
}

/** Hides the view (gone) when read. */
val View.gone: Unit
    get() {
        visibility = View.GONE
    }

/** Hides the view (gone) when gone is true, else shows it. */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/** Places the view below the view of id, margin pixels lower (the native ad's height above it). */
fun View.adjustMarginToViewTop(fragment: Fragment, id: Int, margin: Int) {
    if (fragment.view == null) return
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.topToBottom = id
    params.topMargin = margin
    layoutParams = params
}
