package app.camera.preview

import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage

/**
 * The frame as an ML Kit image, turned by the rotation the camera reports. FrameAnalyzer only
 * passes on frames that hold an image.
 */
internal fun ImageProxy.toInputImage(): InputImage =
    InputImage.fromMediaImage(image!!, imageInfo.rotationDegrees)
