package adlisteners

/**
 * Stand-in for what V2's native-ad loaders tell the screen (ads/Admob*Loader.kt): ads are not
 * rebuilt here and no ad loads, and no caller shows its members, so it has none.
 */
interface AdsListener
