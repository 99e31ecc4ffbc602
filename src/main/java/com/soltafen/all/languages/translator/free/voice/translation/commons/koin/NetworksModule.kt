/*
 * Exposes a single OpenApiClient, built on first injection and then shared by every consumer.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.OpenApiClient
import org.koin.dsl.module

val networksModule = module {


    single {
        OpenApiClient()
    }
}
