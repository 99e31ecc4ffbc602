package ads

/** Registered by V3's and V2's Koin modules (adsModule; V2 names it AdManager); ads are not rebuilt here, so it holds nothing. */
class AdsProvider
