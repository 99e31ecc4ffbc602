package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import ads.AdsProvider
import org.koin.dsl.module

/**
 * One AdsProvider per Koin container, built on first injection and then shared.
 */
val adsModule = module {
    single { AdsProvider() }
}
