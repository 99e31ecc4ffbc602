// Stand-in for TextRecognizer of Play services Mobile Vision (com.google.android.gms:play-services-vision), which
// needs Play services to run. detect() hands the frame's bitmap to Tesseract (Latin script, as the on-device
// recogniser reads) through stubs/java/stubs/ocr/TesseractReader. Only the members the app calls.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.util.List;

import stubs.ocr.TesseractReader;

public class TextRecognizer extends Detector<TextBlock> {
    private boolean released;

    private TextRecognizer() {
    }

    /** Operational when the Tesseract language files are installed. */
    @Override
    public boolean isOperational() {
        return !released && TesseractReader.tessdataDir() != null;
    }

    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        if (frame == null || frame.getBitmap() == null) {
            throw new IllegalArgumentException("No frame supplied.");
        }
        SparseArray<TextBlock> result = new SparseArray<>();
        List<TesseractReader.Block> blocks = TesseractReader.read(frame.getBitmap(), "eng");
        for (int i = 0; i < blocks.size(); i++) {
            result.append(i, new TextBlock(blocks.get(i).text, blocks.get(i).box));
        }
        return result;
    }

    @Override
    public void release() {
        released = true;
        super.release();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
