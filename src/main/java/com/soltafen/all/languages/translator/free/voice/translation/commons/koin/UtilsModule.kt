/*
 * Provides one NotepadPreferences backed by the private SharedPreferences file app_preferences,
 * created on first injection and shared afterward.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.koin

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import p5.NotepadPreferences

val utilsModules = module {

    single {
        NotepadPreferences(androidContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE))
    }
}
