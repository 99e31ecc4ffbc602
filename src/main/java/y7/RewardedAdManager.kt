package y7

/** The rewarded-ad stand-in (no rewarded ad loads), imported here under R8's package name. */
typealias RewardedAdManager = a5.RewardedAdManager
