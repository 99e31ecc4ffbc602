package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.ads.AdManager
import org.koin.dsl.module

/**
 * One AdManager per Koin container, built on first injection and then shared.
 */
val adsModule = module {
    single { AdManager() }
}
