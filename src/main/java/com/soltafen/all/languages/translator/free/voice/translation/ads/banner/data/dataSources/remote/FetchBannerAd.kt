/*
 * Starts a banner load by passing the ad request to the view's load method.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads.banner.data.dataSources.remote

import com.google.android.gms.ads.AdRequest as AdLoadRequest
import ads.BannerAdRequest

fun fetchBannerAd(adView: BannerAdRequest, adRequest: AdLoadRequest) {
    adView.load(adRequest)
}
