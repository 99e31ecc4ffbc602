// Stand-in for TextRecognizer of ML Kit text recognition (com.google.mlkit:text-recognition), which needs Play
// services. process() reads the image with Tesseract (stubs/java/stubs/ocr/TesseractReader) on a background thread
// and completes the task with the blocks found. Only the members the app calls.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import stubs.ocr.TesseractReader;

public interface TextRecognizer {
    Task<Text> process(InputImage image);

    /** The recogniser TextRecognition.getClient hands out (not an ML Kit member). */
    final class Tesseract implements TextRecognizer {
        private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "mlkit-text-standin");
            t.setDaemon(true);
            return t;
        });

        @Override
        @SuppressWarnings("deprecation")
        public Task<Text> process(InputImage image) {
            return Tasks.call(WORKER, () -> {
                List<Text.TextBlock> blocks = new ArrayList<>();
                for (TesseractReader.Block b : TesseractReader.read(image.getUprightImage(), "eng")) {
                    blocks.add(new Text.TextBlock(b.text, b.box));
                }
                return new Text(blocks);
            });
        }
    }
}
