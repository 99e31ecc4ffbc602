/*
 * Draws what a text detector finds in each camera frame. receiveDetections empties the overlay and
 * adds one graphic per detected block, so only the latest frame's blocks are shown. Each graphic
 * outlines its block's bounding box and writes the block's text with its baseline on the box's
 * bottom edge, starting at the left edge.
 */
package ocr

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.text.TextBlock
import dev.pegasus.live.camera.GraphicOverlay

/** Draws each frame's text blocks (a box and the text read) over the live camera's preview. */
class OcrDetectorProcessor(private val overlay: GraphicOverlay) : Detector.Processor<TextBlock> {

    override fun receiveDetections(detections: Detector.Detections<TextBlock>) {
        overlay.clear()
        val items = detections.detectedItems
        for (i in 0 until items.size()) overlay.add(TextGraphic(overlay, items.valueAt(i)))
    }

    override fun release() = overlay.clear()

    private class TextGraphic(overlay: GraphicOverlay, private val block: TextBlock) : GraphicOverlay.Graphic(overlay) {
        override fun draw(canvas: Canvas) {
            // A block without a bounding box draws nothing.
            val box = block.boundingBox ?: return
            canvas.drawRect(RectF(box), BOX)
            canvas.drawText(block.value, box.left.toFloat(), box.bottom.toFloat(), TEXT)
        }
    }

    private companion object {
        /**
         * These paints are made once and shared by every graphic, so drawing creates no new paints
         * per frame.
         */
        val BOX = Paint().apply { color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 4f }
        val TEXT = Paint().apply { color = Color.WHITE; textSize = 48f }
    }
}
