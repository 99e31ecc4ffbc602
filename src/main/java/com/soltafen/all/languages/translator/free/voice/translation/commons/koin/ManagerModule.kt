package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import android.content.Context
import android.net.ConnectivityManager
import o5.ConnectivityChecker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import r4.ContextManager

val managerModules = module {

    single {
        // The cast throws if getSystemService returns null, which fails the first injection.
        ConnectivityChecker(androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }

    single {
        ContextManager(androidContext())
    }
}
