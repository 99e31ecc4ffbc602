package app.camera.preview

import androidx.camera.core.ImageProxy
import com.soltafen.all.languages.translator.free.voice.translation.helpers.camerax.PreviewFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The work FrameAnalyzer runs for one frame: text detection and drawing the found blocks.
 */
internal class AnalyzeFrameBlock(
    private val fragment: PreviewFragment,
    private val imageProxy: ImageProxy
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.extractText(imageProxy)
    }
}
