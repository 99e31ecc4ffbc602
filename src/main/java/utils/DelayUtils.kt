package utils

import android.os.Handler
import android.os.Looper

/** Runs a block on the main thread after a delay. */
object DelayUtils {
    fun runAfter(delayMillis: Long, block: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
    }

    fun runDelayed(delayMillis: Long, block: () -> Unit) = runAfter(delayMillis, block)
}
