package v7

/** The ad stand-in ads.InterstitialLoader, as R8 placed it in v7. */
typealias InterstitialLoader = ads.InterstitialLoader
