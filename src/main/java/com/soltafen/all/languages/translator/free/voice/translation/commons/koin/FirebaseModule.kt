/*
 * Creates one FirebaseAnalyticsHelper from an injected dependency and a private SharedPreferences
 * file named firebase_preferences.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import android.content.Context
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.firebase.FirebaseAnalyticsHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val firebaseModule = module {


    // Any other code that opens that file name reads and writes the same stored values.
    single {
        FirebaseAnalyticsHelper(get(), androidContext().getSharedPreferences("firebase_preferences", Context.MODE_PRIVATE))
    }
}
