package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.onScreenTranslate

/** What the accessibility terms dialog tells its host: the user accepted the terms and allowed the service. */
fun interface AccessibilityCallback {
    fun onAccessibilityTermsAccepted()
}
