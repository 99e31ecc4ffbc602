package app.camera.preview;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.camerax.PreviewFragment;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import org.jetbrains.annotations.NotNull;

/**
 * For each frame, runs AnalyzeFrameBlock on the calling thread and returns only after it has
 * finished.
 */
public final class FrameAnalyzer implements ImageAnalysis.Analyzer {
    public final PreviewFragment fragment;

    public FrameAnalyzer(PreviewFragment previewFragment) {
        this.fragment = previewFragment;
    }

    @Override
    public final void analyze(@NotNull ImageProxy imageProxy) {
        try {
            Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
            PreviewFragment previewFragment = this.fragment;
            // Frames whose getImage() is null are skipped without running the block.
            if (imageProxy.getImage() != null) {
                // Runs the frame block on an event loop of this thread and blocks until it completes;
                // the block's failure is rethrown to the caller.
                AnalyzeFrameBlock block = new AnalyzeFrameBlock(previewFragment, imageProxy);
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
