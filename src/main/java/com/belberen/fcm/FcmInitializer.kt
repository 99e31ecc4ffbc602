package com.belberen.fcm

import android.content.Context

/** V2's entry to the library's push set-up (called by its entrance screen): see [setupFcm]. */
object FcmInitializer {
    fun initialize(context: Context, topic: String) = setupFcm(context, topic)
}
