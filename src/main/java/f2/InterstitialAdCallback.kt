package f2

/**
 * Stand-in for the step V2's screens hand the interstitial manager (which step: the number): no
 * interstitial shows here (a5.InterstitialAdManager), so nothing runs it.
 */
class InterstitialAdCallback(private val step: Int) : () -> Unit {
    override fun invoke() {}
}
