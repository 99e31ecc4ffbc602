/*
 * Runs ML Kit text recognition and suspends until its task completes.
 */
package app.camera.preview

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import kotlinx.coroutines.tasks.await

object TextDetector {
    /**
     * Must be assigned before processImage is called.
     */
    lateinit var recognizer: TextRecognizer

    suspend fun processImage(image: InputImage): Text {
        return recognizer.process(image).await()
    }
}
