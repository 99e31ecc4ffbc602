package rewarded

/** The AI dictionary names the program's rewarded ad manager so. */
typealias AdmobRewardedManager = app.helpers.RewardedAdManager
