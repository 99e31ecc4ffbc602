package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.datatasks.textreader

/** Hears the text read from a document (null when none could be read). */
interface TextReaderListener {
    fun onReadText(text: StringBuilder?)
}
