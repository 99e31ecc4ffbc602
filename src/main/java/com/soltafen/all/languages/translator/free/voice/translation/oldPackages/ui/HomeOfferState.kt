package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui

/** Whether the user closed the home offer's countdown banner (MainActivityAB.dismissOfferTimer), for this run. */
var isOfferTimerClosed = false

/** Whether back on the A/B home shows the exit interstitial first (0: straight to the exit screen). */
var exitInterstitialStatus = 1
