package y7

/** V3's screens name the program's rewarded ad manager here (R8's package). */
typealias RewardedAdManager = app.helpers.RewardedAdManager
