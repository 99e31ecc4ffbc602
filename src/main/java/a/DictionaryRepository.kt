package a

/**
 * What V2's home runs once its interstitial is closed (MainActivity.showInterstitialAd): the screen that the click
 * opened is already started, so nothing more is left to do.
 */
class DictionaryRepository : () -> Unit {
    override fun invoke() {}
}
