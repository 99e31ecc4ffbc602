package com.soltafen.all.languages.translator.free.voice.translation.ads

/**
 * Stand-in for the receiver of V2's loaded native ad (AdmobNativeLoader.kt): ads are not rebuilt
 * here and no ad loads, and no caller shows its members, so it has none.
 */
interface AdmobNativeListener
