package utils

import android.os.Handler
import android.os.Looper

/** Runs a step on the main thread after a delay. */
object DelayedRunner {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(delayMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delayMillis)
    }

    /** postDelayed by the older premium screen's name. */
    @JvmStatic
    fun runDelayed(delayMillis: Long, runnable: Runnable) = postDelayed(delayMillis, runnable)
}
