package com.bumptech.glide

import android.view.View

/** The app's view helpers that R8 merged into glide's package under this name: V hides a view (gone). */
object c_2 {
    /** Remote ad switches V2's home reads (nonzero: on): m its native ad, r its exit ad, B its games button. Ads are not rebuilt: off. */
    var m = 0
    var r = 0
    var B = 0

    /** Which native layout V2's entrance choice page shows its ad in: 2 the onboarding one, else the large one. */
    var A = 0

    @JvmStatic
    fun V(view: View) {
        view.visibility = View.GONE
    }
}
