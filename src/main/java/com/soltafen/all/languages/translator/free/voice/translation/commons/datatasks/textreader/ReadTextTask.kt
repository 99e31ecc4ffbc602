package com.soltafen.all.languages.translator.free.voice.translation.commons.datatasks.textreader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads the text of a document (pdf, doc, docx, else plain text) off the main thread through
 * [TextExtractor] and hands it to [onText] on the main thread. After [cancel], a pdf stops at the
 * next page and nothing is handed on.
 */
class ReadTextTask(private val onText: (String) -> Unit) {

    @Volatile
    var isCancelled = false
        private set

    fun execute(path: String, type: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            val output = StringBuilder()
            TextExtractor(this@ReadTextTask, output).invoke(path, type)
            withContext(Dispatchers.Main) {
                if (!isCancelled) onText(output.toString())
            }
        }
    }

    fun cancel() {
        isCancelled = true
    }
}
