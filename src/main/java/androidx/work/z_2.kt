package androidx.work

import android.util.Log

/** V2's outlined "record this exception" helper (R8 put it in WorkManager's package): it logs the error under its tag. */
object z_2 {
    @JvmStatic
    fun k(tag: String, e: Throwable) {
        Log.e(tag, e.message, e)
    }
}
