// Not a library class: the text reader behind the stand-ins for Play services vision (TextRecognizer), ML Kit text
// recognition and Firebase ML vision, none of which runs without Play services. It hands the image to Tesseract
// (Debian's tesseract-ocr with its language files, e.g. tesseract-ocr-eng) through tess4j.
package stubs.ocr;

import android.graphics.Bitmap;
import android.graphics.Rect;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TesseractReader {
    /** One block of text found in an image: its lines joined by "\n", and where it lies in the image. */
    public static final class Block {
        public final String text;
        public final Rect box;

        Block(String text, Rect box) {
            this.text = text;
            this.box = box;
        }
    }

    private TesseractReader() {
    }

    /** The tessdata folder: $TESSDATA_PREFIX, else the Debian package's /usr/share/tesseract-ocr/<version>/tessdata. */
    public static File tessdataDir() {
        String env = System.getenv("TESSDATA_PREFIX");
        if (env != null && new File(env, "eng.traineddata").isFile()) {
            return new File(env);
        }
        if (env != null && new File(env, "tessdata/eng.traineddata").isFile()) {
            return new File(env, "tessdata");
        }
        File[] versions = new File("/usr/share/tesseract-ocr").listFiles();
        if (versions != null) {
            Arrays.sort(versions, Collections.reverseOrder());
            for (File v : versions) {
                File d = new File(v, "tessdata");
                if (d.isDirectory()) {
                    return d;
                }
            }
        }
        for (String p : new String[]{"/usr/share/tessdata", "/usr/local/share/tessdata"}) {
            if (new File(p).isDirectory()) {
                return new File(p);
            }
        }
        return null;
    }

    /**
     * All installed language files joined for Tesseract ("eng+fra+..."), as the cloud recogniser reads any
     * language; "eng" when none is found.
     */
    public static String installedLanguages() {
        File dir = tessdataDir();
        String[] names = dir == null ? null : dir.list();
        if (names == null) {
            return "eng";
        }
        Arrays.sort(names);
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            if (n.endsWith(".traineddata") && !n.equals("osd.traineddata")) {
                sb.append(sb.length() == 0 ? "" : "+").append(n, 0, n.length() - ".traineddata".length());
            }
        }
        return sb.length() == 0 ? "eng" : sb.toString();
    }

    /** The bitmap's pixels as an RGB image; transparent parts are laid over white. */
    public static BufferedImage toImage(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int a = px[i] >>> 24;
            if (a != 255) {
                int r = ((px[i] >> 16) & 0xff) * a / 255 + 255 - a;
                int g = ((px[i] >> 8) & 0xff) * a / 255 + 255 - a;
                int b = (px[i] & 0xff) * a / 255 + 255 - a;
                px[i] = (r << 16) | (g << 8) | b;
            }
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, w, h, px, 0, w);
        return img;
    }

    public static List<Block> read(Bitmap bitmap, String language) {
        return read(toImage(bitmap), language);
    }

    /** Reads the image's text blocks with Tesseract; throws when Tesseract or its language files are missing. */
    public static synchronized List<Block> read(BufferedImage image, String language) {
        File dir = tessdataDir();
        if (dir == null) {
            throw new IllegalStateException("no tessdata folder: install tesseract-ocr and tesseract-ocr-eng");
        }
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(dir.getPath());
        tesseract.setLanguage(language == null ? "eng" : language);
        List<Block> blocks = new ArrayList<>();
        for (Word w : tesseract.getWords(image, ITessAPI.TessPageIteratorLevel.RIL_BLOCK)) {
            String text = w.getText() == null ? "" : w.getText().replaceAll("[ \\t]*\\n+[ \\t]*", "\n").trim();
            if (text.isEmpty()) {
                continue;
            }
            Rectangle r = w.getBoundingBox();
            blocks.add(new Block(text, new Rect(r.x, r.y, r.x + r.width, r.y + r.height)));
        }
        return blocks;
    }

    /** All blocks' text, one block after another, separated by "\n". */
    public static String join(List<Block> blocks) {
        StringBuilder sb = new StringBuilder();
        for (Block b : blocks) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(b.text);
        }
        return sb.toString();
    }
}
