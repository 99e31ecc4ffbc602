package ads

/** The banner view the currency converter hands to the banner loader: BannerAdRequest by its name. */
typealias BannerAdLoader = BannerAdRequest
