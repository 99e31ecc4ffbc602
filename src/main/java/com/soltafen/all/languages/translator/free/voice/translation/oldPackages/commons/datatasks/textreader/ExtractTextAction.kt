/*
 * Extracts text from a file given its path and type string and appends it to a caller-owned
 * StringBuilder, which is never cleared. PDFs are read page by page with iText and stop early once
 * the task reports cancellation. Files of type doc and docx go through shared extractors under
 * locks, and any other type is read whole as UTF-8. Exceptions and OutOfMemoryError during pdf,
 * doc and docx extraction are swallowed, so the builder keeps whatever was appended before the
 * failure.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.datatasks.textreader

import android.util.Log
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfReaderContentParser
import com.itextpdf.text.pdf.parser.SimpleTextExtractionStrategy
import extractors.DocExtractor
import extractors.DocxExtractor
import java.io.File
import java.io.StringReader
import java.util.zip.ZipFile
import kotlin.jvm.functions.Function2
import org.jdom2.input.SAXBuilder
import org.xml.sax.EntityResolver
import org.xml.sax.InputSource

private class ExtractTextAction(private val task: ContextProvider, private val resultBuilder: java.lang.StringBuilder) : Function2<String?, String?, Unit> {
    override fun invoke(path: String?, type: String?) {
        Log.d("DeviceInformation", "type: $type")
        // A null, empty or blank type appends nothing.
        if (type.isNullOrEmpty() || type.isBlank()) {
            return
        }
        when (type) {
            "pdf" -> {
                val reader = PdfReader(path)
                val n = reader.numberOfPages
                val parser = PdfReaderContentParser(reader)
                try {
                    // iText numbers pages from 1, so 1..n covers every page; the cancel check runs
                    // before each page, and pages already appended stay in the builder.
                    for (i in 1..n) {
                        if (task.cancelled) break
                        val textFromPage = parser.processContent(i, SimpleTextExtractionStrategy()).resultantText
                        resultBuilder.append(textFromPage)
                    }
                } catch (e: Exception) {
                } catch (ignore: OutOfMemoryError) {
                }

                reader.close()
            }
            "doc" -> {
                path!!
                // Both the extractor's own monitor and its class monitor are held, so calls on
                // this path run one at a time.
                synchronized(DocExtractor) {
                    synchronized(DocExtractor::class.java) {
                        var result: String? = null
                        try {
                            result = DocExtractor.extract(path, IntArray(1))
                        } catch (ignore: Exception) {
                        } catch (ignore: OutOfMemoryError) {
                        }
                        // A failed extraction leaves result null, so an empty string is appended.
                        resultBuilder.append(result ?: "")
                    }
                }
            }
            "docx" ->  synchronized(DocxExtractor) {
                synchronized(DocxExtractor::class.java) {

                        // The extractor's text buffer is shared state; it is reset here and read
                        // at the end of this branch while the outer lock is still held, so
                        // concurrent docx calls cannot mix their output.
                        DocxExtractor.text = StringBuilder()
                        var zipFile: ZipFile? = null
                        try {
                            zipFile = ZipFile(File(path))
                            // A docx keeps its body in word/document.xml; if that entry is
                            // missing, getInputStream throws, the catch swallows it, and an empty
                            // text is appended.
                            val zipStream = zipFile.getInputStream(zipFile.getEntry("word/document.xml"))
                            val builder = SAXBuilder()
                            // External entities are never resolved
                            builder.entityResolver = EntityResolver { _, _ -> InputSource(StringReader("")) }
                            val rootElement = builder.build(zipStream).rootElement
                            DocxExtractor.extract(rootElement)
                            zipFile.close()
                        } catch (ignore: Exception) {
                        } catch (ignore: OutOfMemoryError) {
                        } finally {
                            zipFile?.close()
                        }

                    }
                resultBuilder.append(DocxExtractor.text.toString())
            }
            else -> resultBuilder.append(File(path!!).readText(charset = Charsets.UTF_8))
        }
    }
}
