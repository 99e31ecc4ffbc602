package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.documentTranslate

/** What the cancelable processing dialog tells its host: the user cancelled the document translation. */
fun interface DocumentTranslateListener {
    fun onCancelDocumentTranslate()
}
