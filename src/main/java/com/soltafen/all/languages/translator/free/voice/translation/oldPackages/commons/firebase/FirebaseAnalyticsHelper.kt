package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.firebase

import android.content.Context
import android.content.SharedPreferences

/**
 * V3's analytics holder (Koin's firebaseModule): the app's context and the private
 * "firebase_preferences" file it keeps its settings in.
 */
class FirebaseAnalyticsHelper(val context: Context, val preferences: SharedPreferences)
