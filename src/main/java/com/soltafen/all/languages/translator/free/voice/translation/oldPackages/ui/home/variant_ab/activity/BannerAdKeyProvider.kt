/*
 * Singleton supplier that returns BannerAdKey.TEXT_TRANSLATE on every call, which fixes the banner
 * key this screen requests.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdKey

internal object BannerAdKeyProvider : () -> BannerAdKey {
    override fun invoke(): BannerAdKey = BannerAdKey.TEXT_TRANSLATE
}
