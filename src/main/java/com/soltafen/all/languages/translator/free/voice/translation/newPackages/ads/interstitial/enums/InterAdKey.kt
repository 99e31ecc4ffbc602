package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums

/** V3's interstitial keys are V4's enum (one class). */
typealias InterAdKey = com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
