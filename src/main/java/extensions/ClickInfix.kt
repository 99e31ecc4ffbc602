package extensions

import android.view.View

/** A view's click, in the infix form V3's country details uses (`button click { ... }`). */
infix fun View.click(action: () -> Unit) = setOnClickListener { action() }
