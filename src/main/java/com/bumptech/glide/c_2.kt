package com.bumptech.glide

import android.view.View

/** The app's view helpers that R8 merged into glide's package under this name: V hides a view (gone). */
object c_2 {
    @JvmStatic
    fun V(view: View) {
        view.visibility = View.GONE
    }
}
