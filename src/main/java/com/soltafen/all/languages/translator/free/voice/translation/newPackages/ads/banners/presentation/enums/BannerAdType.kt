package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums

/** V3's banner styles are V4's enum (one class): adaptive, collapsible at the top or bottom. */
typealias BannerAdType = com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdType
