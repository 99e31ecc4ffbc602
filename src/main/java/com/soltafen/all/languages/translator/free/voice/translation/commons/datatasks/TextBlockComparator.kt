package com.soltafen.all.languages.translator.free.voice.translation.commons.datatasks

import com.google.android.gms.vision.text.TextBlock

/**
 * [Comparator] that sorts text blocks from top to bottom and left to right.
 */
object TextBlockComparator : Comparator<TextBlock> {

    /**
     * Any difference in top wins over left. For example, top 10, left 200 sorts before top 11,
     * left 0, even on the same visual line.
     */
    override fun compare(text1: TextBlock, text2: TextBlock): Int {
        val pos1 = text1.boundingBox
        val pos2 = text2.boundingBox

        // Blocks with the same top edge are ordered left to right, otherwise top to bottom.

        val topDif = pos1.top - pos2.top

        return if (topDif != 0) {
            topDif
        } else {
            pos1.left - pos2.left
        }
    }
}
