package com.google.android.gms.internal.ads

import android.util.Log

/** V2's outlined log helper (R8 put it in the ads package): logs prefix + message under the tag. */
object a_2 {
    @JvmStatic
    fun r(prefix: String, message: String?, tag: String) {
        Log.e(tag, prefix + message)
    }
}
