// Stand-in for Firebase ML Kit vision (com.google.firebase:firebase-ml-vision), which Maven Central does not serve here.
// Only the members the app calls.
// No recogniser is wired in yet: processImage answers with a failed task, which the app reports as a failed scan.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;

public class FirebaseVisionTextRecognizer implements Closeable {
    private boolean closed;

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("recognizer closed"));
        }
        return Tasks.forException(new UnsupportedOperationException("text recognition is not available"));
    }

    @Override
    public void close() throws IOException {
        closed = true;
    }
}
