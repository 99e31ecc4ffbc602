package dev.pegasus.document.reader

import android.content.Context
import android.net.Uri
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import doc.extract.DocTextExtractor
import doc.extract.DocxTextExtractor
import java.io.File

/**
 * Stand-in for the document reader library (not served): the text of a document picked by its uri, read with the
 * program's own extractors (pdf through iText, Word's .docx and .doc), else as plain text.
 */
object DocumentTextExtractor {

    fun extractText(context: Context, uri: Uri): String {
        val type = context.contentResolver.getType(uri) ?: ""
        val name = uri.lastPathSegment ?: ""
        val file = File.createTempFile("document", null, context.cacheDir)
        try {
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            return when {
                type == "application/pdf" || name.endsWith(".pdf", true) -> {
                    val reader = PdfReader(file.path)
                    try {
                        (1..reader.numberOfPages).joinToString("\n") { PdfTextExtractor.getTextFromPage(reader, it) }
                    } finally {
                        reader.close()
                    }
                }
                type.endsWith("wordprocessingml.document") || name.endsWith(".docx", true) ->
                    DocxTextExtractor.extractText(file.path)
                type == "application/msword" || name.endsWith(".doc", true) -> DocTextExtractor.extractText(file.path)
                else -> file.readText()
            }
        } finally {
            file.delete()
        }
    }
}
