package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dataProviders

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName

/** The coroutine context element that DpCountryDetails adds to its list building: the work's name. */
object ContextProvider {
    val context: CoroutineContext = CoroutineName("DpCountryDetails")
}
