/*
 * Appends a document's text to a caller-owned StringBuilder, choosing a parser by type string:
 * iText for pdf, DocTextExtractor for doc, JDOM over word/document.xml for docx, and a whole-file
 * read otherwise. The ReadTextTask is checked only to stop PDF extraction between pages.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.datatasks.textreader

import android.util.Log
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfReaderContentParser
import com.itextpdf.text.pdf.parser.SimpleTextExtractionStrategy
import doc.extract.DocTextExtractor
import doc.extract.DocxTextExtractor
import java.io.File
import java.io.StringReader
import java.util.zip.ZipFile
import org.jdom2.input.SAXBuilder
import org.xml.sax.EntityResolver
import org.xml.sax.InputSource

class TextExtractor(private val task: ReadTextTask, private val output: StringBuilder) : (String, String?) -> Unit {
    override fun invoke(p1: String, type: String?) {
        Log.d("DeviceInformation", "type: " + type)
        // A null or blank type appends nothing; matching is case-sensitive, so "PDF" falls to the
        // plain-text branch.
        if (type == null || type.isEmpty() || type.isBlank())
            return
        when (type) {
            "pdf" -> {

                // The reader is opened outside the try, so a missing or unreadable file throws to
                // the caller; errors during extraction are swallowed, and pages already appended
                // are kept.
                val reader = PdfReader(p1)
                val n = reader.numberOfPages
                val ps = PdfReaderContentParser(reader)
                //Text Output
                try {
                    // iText numbers pages from 1, so a 3-page file runs j = 1, 2, 3.
                    for (j in 1..n) {
                        if (task.isCancelled)
                            break
                        output.append(ps.processContent(j, SimpleTextExtractionStrategy()).resultantText)
                    }

                } catch (e: java.lang.Exception) {

                } catch (o: OutOfMemoryError) {

                }
                reader.close()
            }
            "doc" -> {
                var content: String? = null
                // Holding the class lock serializes calls into DocTextExtractor; a failed parse
                // leaves content null, and an empty string is appended.
                synchronized(DocTextExtractor::class.java) {
                    synchronized(DocTextExtractor::class.java) {
                        try {
                            content = DocTextExtractor.parseDocument(p1, IntArray(1))
                        } catch (e: Exception) {
                        } catch (e: OutOfMemoryError) {
                        }
                    }
                }
                output.append(content ?: "")
            }
            "docx" -> {
                val content = synchronized(DocxTextExtractor::class.java) {
                    synchronized(DocxTextExtractor::class.java) {
                        try {
                            // The text buffer is static and shared, so it is reset under the lock
                            // before collectText fills it from the root element.
                            DocxTextExtractor.text = StringBuilder()
                            val file = ZipFile(File(p1))
                            try {
                                val `in` = file.getInputStream(file.getEntry("word/document.xml"))
                                val builder = SAXBuilder()
                                // Never resolve external entities from the document
                                builder.setEntityResolver(EntityResolver { _, _ -> InputSource(StringReader("")) })
                                val doc = builder.build(`in`)
                                DocxTextExtractor.collectText(doc.rootElement)
                            } finally {
                                file.close()
                            }
                        } catch (e: Exception) {
                        } catch (o: OutOfMemoryError) {

                        }
                    }
                    // The buffer is read while the lock is still held, so no other thread can
                    // reset it first.
                    DocxTextExtractor.text.toString()
                }
                output.append(content)

            }
            else -> {
                // Reads the whole file into memory as UTF-8, and unlike the other branches lets
                // read errors reach the caller.
                val file = File(p1).readText()
                output.append(file)
            }
        }
    }


}
