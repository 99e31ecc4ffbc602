/*
 * Gathers the text of a .docx by parsing its word/document.xml entry with JDOM and walking the
 * tree from the root element. extractText resets the shared static text builder and then calls
 * collectText, which appends into it recursively; both lock on the class, so two runs do not
 * interleave their output.
 */
package doc.extract;

import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.jdom2.Content;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.Text;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.InputSource;

public class DocxTextExtractor {
    /**
     * Replaced at the start of each extractText run; collectText appends to it and needs it set
     * before it runs.
     */
    public static StringBuilder text;

    public static String extractText(String filePath) {

        synchronized (DocxTextExtractor.class) {
            synchronized (DocxTextExtractor.class) {
                text = new StringBuilder();
                try (ZipFile zipFile = new ZipFile(new File(filePath))) {
                    ZipEntry entry = zipFile.getEntry("word/document.xml");
                    InputStream is = zipFile.getInputStream(entry);
                    SAXBuilder sb = new SAXBuilder();
                    // External entities are never loaded
                    sb.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                    Document doc = sb.build(is);
                    Element rootElement = doc.getRootElement();
                    collectText(rootElement);
                    zipFile.close();

                } catch (Exception | OutOfMemoryError e) {

                }
            }

            // A swallowed failure still returns whatever was appended so far, an empty string if
            // it came before collectText.
            return text.toString();
        }

    }

    // Appends the text of every w:t element below the given node
    public static synchronized void collectText(Content content) {
        synchronized (DocxTextExtractor.class) {
            if (content instanceof Element) {
                Element e = (Element) content;
                // This is a prefix test, so any name starting with w:t takes this branch and has
                // its direct text children appended; element children are walked either way, and
                // text outside such elements is skipped.
                if (e.getQualifiedName().startsWith("w:t")) {
                    for (Content subContent : e.getContent()) {
                        if (subContent instanceof Text) {
                            String s = ((Text) subContent).getText();
                            if (!TextUtils.isEmpty(s)) {
                                text.append(s);
                            }
                        } else {
                            collectText(subContent);
                        }
                    }

                } else {
                    for (Content subContent : e.getContent()) {
                        collectText(subContent);
                    }
                }
            }
        }

    }
}
