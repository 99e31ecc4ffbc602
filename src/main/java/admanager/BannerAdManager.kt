package admanager

/** V3's Koin module names V4's banner manager here: one class. */
typealias BannerAdManager = com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.viewmodels.BannerAdManager
