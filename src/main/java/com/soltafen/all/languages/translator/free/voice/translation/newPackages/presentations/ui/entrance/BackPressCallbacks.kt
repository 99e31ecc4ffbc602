package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.entrance

/** What V3's screens do once their back-press interstitial is over (callbacks.BackPressCallback: they close). */
typealias BackPressCallback = callbacks.BackPressCallback
typealias BackPressHandler = callbacks.BackPressCallback
