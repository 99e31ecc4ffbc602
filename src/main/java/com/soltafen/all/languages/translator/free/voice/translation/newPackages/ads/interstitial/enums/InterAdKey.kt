package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums

/** V3's screens name the interstitial keys here; they are the one enum of ads/interstitial/enums. */
typealias InterAdKey = com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
