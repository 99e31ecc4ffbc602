package ads

/** Registered by V3's Koin module (adsModule); ads are not rebuilt here, so it holds nothing. */
class AdsProvider
