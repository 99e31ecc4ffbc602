package observers

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper

/** Runs onChange (on the main thread) when the observed setting changes: the enabled accessibility services. */
class AccessibilityContentObserver(private val onChange: () -> Unit) : ContentObserver(Handler(Looper.getMainLooper())) {
    override fun onChange(selfChange: Boolean) = onChange()
}
