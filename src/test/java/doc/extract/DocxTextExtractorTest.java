/*
 * Writes minimal .docx files into a temporary folder and checks `DocxTextExtractor.extractText` on
 * them. Each file is a zip holding only `word/document.xml`, and two cases are covered: the text
 * of a real document in order, and an empty result for a file that is no zip.
 */
package doc.extract;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocxTextExtractorTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private File docx(String body) throws Exception {
        // The name is fixed, and `TemporaryFolder.newFile` throws if the file exists, so each test
        // may call this only once.
        File f = tmp.newFile("doc.docx");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + body + "</w:body></w:document>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return f;
    }

    @Test
    public void extractsTheTextRunsInDocumentOrder() throws Exception {
        File f = docx("<w:p><w:r><w:t>Hello </w:t></w:r><w:r><w:t>world</w:t></w:r></w:p><w:p><w:r><w:t>again</w:t></w:r></w:p>");
        // Runs "Hello " and "world" join within their paragraph, and the paragraph break adds
        // nothing, which gives "Hello worldagain".
        assertEquals("Hello worldagain", DocxTextExtractor.extractText(f.getPath()));
    }

    @Test
    public void aFileThatIsNoDocxGivesEmptyText() throws Exception {
        File f = tmp.newFile("plain.docx");
        java.nio.file.Files.write(f.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        assertEquals("", DocxTextExtractor.extractText(f.getPath()));
    }
}
