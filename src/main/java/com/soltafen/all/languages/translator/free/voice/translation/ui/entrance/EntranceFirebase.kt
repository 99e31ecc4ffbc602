package com.soltafen.all.languages.translator.free.voice.translation.ui.entrance

import android.content.Context
import com.google.firebase.FirebaseApp
import di.AppComponent
import org.koin.core.context.GlobalContext

/** Starts Firebase for V2's entrance (as the program's push set-up does). */
class FirebaseInitializer(private val context: Context) {
    fun initialize() {
        FirebaseApp.initializeApp(context)
    }
}

/** V2's entrance's Firebase starter, made on first use. */
val AppComponent.firebaseInitializer: Lazy<FirebaseInitializer>
    get() = lazy { FirebaseInitializer(GlobalContext.get().get()) }
