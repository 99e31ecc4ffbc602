package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums

/** V3's banner keys are V4's enum (one class): the same keys, read as value. */
typealias BannerAdKey = com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
