package a3

import helpers.AdsHelper

/** The home interstitial's back-press counter and its limit (AdsHelper's), under the package V3's file translator imports them from. */
var interCounter: Int
    get() = AdsHelper.interCounter
    set(value) {
        AdsHelper.interCounter = value
    }

val interThreshold: Int get() = AdsHelper.interThreshold
