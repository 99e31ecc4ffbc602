package rewarded

/** V3's screens name the program's rewarded ad manager here. */
typealias RewardedAdManager = app.helpers.RewardedAdManager
