/*
 * Compares two recognized text blocks by bounding-box position, giving a sort a reading order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.datatasks

import com.google.android.gms.vision.text.TextBlock
import kotlin.jvm.functions.Function2

// Orders text blocks top to bottom, then left to right
private object TextBlockComparator : Function2<TextBlock, TextBlock, Int> {
    operator override fun invoke(textBlock1: TextBlock, textBlock2: TextBlock): Int {
        val vDiff = textBlock1.boundingBox.top - textBlock2.boundingBox.top
        val hDiff = textBlock1.boundingBox.left - textBlock2.boundingBox.left
        // A nonzero vertical gap decides alone: blocks with tops 10 and 40 give -30 whatever their
        // left edges, and only equal tops fall back to left edges.
        return if (vDiff != 0) vDiff else hDiff
    }
}
