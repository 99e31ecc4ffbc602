package ads

/**
 * Ad stand-in: the interstitial loader that V3's entrance offer page keeps (it calls none of its
 * members); no ad is loaded.
 */
class InterstitialLoader
