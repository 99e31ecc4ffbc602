package a5

/** V2's banner manager: the one banner class of V3's screens. */
typealias AdBannerManager = admob.AdmobBannerManager
