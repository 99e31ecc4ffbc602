// Stand-in for TextBlock of Play services Mobile Vision (com.google.android.gms:play-services-vision): one block of
// text read by Tesseract (stubs/java/stubs/ocr/TesseractReader), its lines joined by "\n". Only the members the app calls.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

public class TextBlock implements Text {
    private final String value;
    private final Rect boundingBox;

    TextBlock(String value, Rect boundingBox) {
        this.value = value;
        this.boundingBox = boundingBox;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Rect getBoundingBox() {
        return boundingBox;
    }
}
