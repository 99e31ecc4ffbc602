/*
 * Registers HelperViewModel as a container-wide singleton, so every injection point shares the
 * same instance.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.helpers.viewmodel.HelperViewModel
import org.koin.dsl.module

val viewModelModule = module {

    single {
        HelperViewModel()
    }
}
