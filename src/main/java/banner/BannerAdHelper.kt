package banner

/** The AI dictionary's name for the banner view it hands to the banner loader (ads.BannerAdRequest, one class). */
typealias BannerAdHelper = ads.BannerAdRequest
