// Stand-in for TextRecognition of ML Kit text recognition (com.google.mlkit:text-recognition). Only the members the
// app calls.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer.Tesseract();
    }
}
