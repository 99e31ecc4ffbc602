/*
 * Registers a BannerAdTracker fed the system ConnectivityManager and a ContextHelper wrapping the
 * Android context, each shared once per container.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import android.content.Context
import android.net.ConnectivityManager
import connectivity.BannerAdTracker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import helpers.ContextHelper

val managerModules = module {

    single {
        // The as cast throws if getSystemService returns null.
        BannerAdTracker(androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }

    single {
        ContextHelper(androidContext())
    }
}
