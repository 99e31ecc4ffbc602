// Stand-in for TextRecognizerOptions of ML Kit text recognition (com.google.mlkit:text-recognition): Latin script,
// read by the stand-in recogniser as Tesseract's "eng". Only the members the app calls.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
