// Stand-in for Firebase ML Kit vision (com.google.firebase:firebase-ml-vision), which Maven Central does not serve here.
// Only the members the app calls.
package com.google.firebase.ml.vision.text;

import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

public class FirebaseVisionText {
    private final String text;
    private final List<TextBlock> textBlocks;

    public FirebaseVisionText(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return Collections.unmodifiableList(textBlocks);
    }

    public static class TextBlock {
        private final String text;
        private final Rect boundingBox;

        public TextBlock(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
