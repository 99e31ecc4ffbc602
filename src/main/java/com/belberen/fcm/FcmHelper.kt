package com.belberen.fcm

import android.content.Context

/** V3's entry to the library's push set-up (called by its entrance screen): see [setupFcm]. */
object FcmHelper {
    fun setup(context: Context, topic: String) = setupFcm(context, topic)
}
