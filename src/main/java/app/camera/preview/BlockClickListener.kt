/*
 * Handles a tap on a detected-text overlay by passing the TextBlock stored in that overlay view's
 * tag to the supplied callback.
 */
package app.camera.preview

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.google.mlkit.vision.text.Text
import com.soltafen.all.languages.translator.free.voice.translation.R

internal class BlockClickListener(
    private val blockView: AppCompatImageView,
    block: Text.TextBlock,
    private val container: ViewGroup,
    private val onBlockClick: ((Text.TextBlock) -> Unit),
    ratio: Ratio,
    rotation: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast expects the tag to have been set to a TextBlock before the listener was
        // attached.
        val block = blockView.getTag(R.id.foundBlockTag) as Text.TextBlock
        onBlockClick(block)
    }
}
