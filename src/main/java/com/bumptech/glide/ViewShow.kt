@file:JvmName("ViewShow")
package com.bumptech.glide

import android.view.View

/** Shows the view (R8 merged this helper into glide's package as I0). */
fun View.I0() {
    visibility = View.VISIBLE
}

/** Hides the view (gone). */
fun View.hideView() {
    visibility = View.GONE
}
