package aj

/** What runs once an interstitial is closed (or at once when none is shown). */
class AdCallbackWrapper(private val onDone: () -> Unit) : Runnable {
    override fun run() = onDone()
}
