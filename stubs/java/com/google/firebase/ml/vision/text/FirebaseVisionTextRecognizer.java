// Stand-in for Firebase ML Kit vision (com.google.firebase:firebase-ml-vision), which Maven Central does not serve here.
// Only the members the app calls.
// processImage reads the image with Tesseract (stubs/java/stubs/ocr/TesseractReader) in every installed language, as
// the cloud recogniser reads any language, on a background thread, and completes the task with the text found.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import stubs.ocr.TesseractReader;

public class FirebaseVisionTextRecognizer implements Closeable {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "firebase-ml-text-standin");
        t.setDaemon(true);
        return t;
    });

    private boolean closed;

    @SuppressWarnings("deprecation")
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("recognizer closed"));
        }
        return Tasks.call(WORKER, () -> {
            List<TesseractReader.Block> found = TesseractReader.read(image.getBitmap(), TesseractReader.installedLanguages());
            List<FirebaseVisionText.TextBlock> blocks = new ArrayList<>();
            for (TesseractReader.Block b : found) {
                blocks.add(new FirebaseVisionText.TextBlock(b.text, b.box));
            }
            return new FirebaseVisionText(TesseractReader.join(found), blocks);
        });
    }

    @Override
    public void close() throws IOException {
        closed = true;
    }
}
