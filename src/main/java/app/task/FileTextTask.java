/*
 * Turns the file at the path given as the first task argument into plain text on a background
 * thread, choosing a reader by the path's suffix: iText page-by-page extraction for PDF,
 * DocxTextExtractor or DocTextExtractor for Word files, and a UTF-8 read for anything else.
 * getFileExtension picks the branch in doInBackground. The text, or null when reading fails, goes
 * to the listener in onPostExecute.
 */
package app.task;

import android.net.Uri;

import doc.extract.DocTextExtractor;
import doc.extract.DocxTextExtractor;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.SimpleTextExtractionStrategy;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileTextTask extends BaseAsyncTask<String, Void, StringBuilder> {

    public TextExtractionListener listener;

    public FileTextTask(@NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
    }

    @Nullable
    @Override
    public StringBuilder doInBackground(String... args) {
        Intrinsics.checkNotNullParameter(args, "params");
        // Only the first argument is read. The null check sits outside the try, so a null path
        // throws instead of returning null.
        String path = args[0];
        Intrinsics.checkNotNull(path);
        StringBuilder file = null;
        try {
            file = new StringBuilder();
            // A ".txt" result has no case of its own, so it falls through to the default UTF-8
            // read along with "".
            String extension = getFileExtension(path);
            switch (extension) {
                case ".pdf":
                    PdfReader reader = new PdfReader(path);

                    final long numPages = reader.getNumberOfPages();
                    final PdfReaderContentParser pdfReaderContentParser =
                            new PdfReaderContentParser(reader);
                    // Keeps the text of the pages read before a failure
                    try {
                        // iText numbers pages from 1. A cancel stops the loop early and returns
                        // the text of the pages read so far.
                        for (int i = 1; i <= numPages && !isCancelled(); i++) {
                            RenderListener listener = pdfReaderContentParser.processContent(i,
                                    new SimpleTextExtractionStrategy());
                            Intrinsics.checkNotNullExpressionValue(listener, "(pdfReaderContentParser." +
                                    "\u2026                       ))");
                            // The cast holds because processContent returns the strategy instance
                            // passed to it.
                            file.append(
                                    ((SimpleTextExtractionStrategy) listener).getResultantText());
                        }
                    } catch (Exception | OutOfMemoryError ignored) {
                    }
                    // Reached even after a page failure, because the inner catch absorbs page
                    // errors; a failure while opening the PDF goes to the outer catch.
                    reader.close();
                    break;
                case ".docx":
                    file.append(DocxTextExtractor.extractText(path));
                    break;
                case ".doc":
                    file.append(DocTextExtractor.extractText(path));
                    break;
                default:
                    file.append(FilesKt.readText(new File(path), Charsets.UTF_8));
                    break;
            }

        } catch (Exception | OutOfMemoryError ignored) {
            // Any failure outside the PDF page loop, including OutOfMemoryError, discards the
            // partial text, so the listener receives null.
            file = null;
        }
        return file;
    }

    @Override
    public void onPostExecute(StringBuilder stringBuilder) {
        super.onPostExecute(stringBuilder);
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            listener.onTextExtracted(stringBuilder);
        }
    }

    @NotNull
    public final String getFileExtension(String filePath) {
        String extension = "";

        // Matching is case-sensitive, so "SCAN.PDF" yields "" and is read as UTF-8 text.
        if (StringsKt.endsWith(filePath, ".pdf", false)) {
            extension = ".pdf";
        } else if (StringsKt.endsWith(filePath, ".txt", false)) {
            extension = ".txt";
        } else if (StringsKt.endsWith(filePath, ".docx", false)) {
            extension = ".docx";
        } else if (StringsKt.endsWith(filePath, ".doc", false)) {
            extension = ".doc";
        }

        return extension;
    }

    public interface TextExtractionListener {
        /**
         * data is null when extraction failed.
         */
        void onTextExtracted(@Nullable StringBuilder data);
    }
}
