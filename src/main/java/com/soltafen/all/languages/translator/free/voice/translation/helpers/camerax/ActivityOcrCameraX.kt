package com.soltafen.all.languages.translator.free.voice.translation.helpers.camerax

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.camera.preview.TextDetector
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * Live camera text recognition: hosts PreviewFragment, whose found text blocks open the image
 * translation screen when tapped.
 */
open class ActivityOcrCameraX : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The detector must be ready before the first frame is analysed.
        TextDetector.recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, PreviewFragment())
                .commit()
        }
    }
}
