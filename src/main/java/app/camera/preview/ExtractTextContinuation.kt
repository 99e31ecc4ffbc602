/*
 * Runs text recognition on one camera frame, then on the main thread replaces blocksContainer's
 * overlays with one clickable rectangle per detected block. Each rectangle is moved and sized by
 * scaling the block's frame coordinates to the container's size. Any exception is printed and
 * swallowed, and the frame is closed afterwards either way.
 */
package app.camera.preview

import android.util.Size
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.ImageProxy
import android.graphics.RectF
import androidx.core.util.component1
import androidx.core.util.component2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.helpers.camerax.PreviewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

internal suspend fun PreviewFragment.extractText(imageProxy: ImageProxy) {
    try {
        val textDetectionResult = TextDetector.processImage(imageProxy.toInputImage())
        val textBlocks = textDetectionResult.textBlocks.toList()
        // View changes must run on the main thread, while recognition itself suspends on the
        // caller's context.
        withContext(Dispatchers.Main) {
            with(blocksContainer) {
                val finalSize = Size(imageProxy.width, imageProxy.height)
                val rotation = imageProxy.imageInfo.rotationDegrees
                val clickListener = resultCallback
                // Inside with(blocksContainer), width and height are the container's own
                // dimensions.
                val originalSize = Size(width, height)
                // At 90 or 270 degrees the frame is turned sideways, so container height pairs
                // with frame width; e.g. container 1080x1920 and frame 640x480 give ratios
                // 1920/640=3 and 1080/480=2.25.
                val ratio = when (rotation) {
                    0, 180 -> Ratio(
                        originalSize.width.toFloat() / finalSize.width,
                        originalSize.height.toFloat() / finalSize.height,
                    )
                    else -> Ratio(
                        originalSize.height.toFloat() / finalSize.width,
                        originalSize.width.toFloat() / finalSize.height,
                    )
                }
                // Drops the previous frame's rectangles so overlays never pile up.
                removeAllViews()
                for (block in textBlocks) {
                    val blockView = AppCompatImageView(context).apply {
                        setImageResource(R.drawable.camerax_rectangle)
                        setTag(R.id.foundTextTag, block.text)
                        setTag(R.id.foundBlockTag, block)
                        setOnClickListener(BlockClickListener(this, block, this@with, clickListener, ratio, rotation))
                    }
                    // A block without a bounding box throws here; the outer catch then stops the
                    // loop, so later blocks of this frame get no rectangle.
                    val rect = RectF(block.boundingBox!!)
                    // Uses the same axis swap as the ratio, so a sideways frame's left and top
                    // scale by the paired container dimension.
                    val (x, y) = when (rotation) {
                        270, 90 -> Coordinate(
                            rect.left * ratio.heightRatio,
                            rect.top * ratio.widthRatio,
                        )
                        else -> Coordinate(
                            rect.left * ratio.widthRatio,
                            rect.top * ratio.heightRatio,
                        )
                    }
                    val (width, height) = when (rotation) {
                        270, 90 -> Size(
                            (rect.width() * ratio.heightRatio).roundToInt(),
                            (rect.height() * ratio.widthRatio).roundToInt(),
                        )
                        else -> Size(
                            (rect.width() * ratio.widthRatio).roundToInt(),
                            (rect.height() * ratio.heightRatio).roundToInt(),
                        )
                    }
                    blockView.x = x
                    blockView.y = y
                    // Width and height become the layout size; the float x and y set above
                    // position the view inside the container.
                    addView(blockView, width, height)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Sits outside the try so the frame is released even after a failure; CameraX delivers no
    // further frames for analysis until it is closed.
    imageProxy.close()
}
