/*
 * Builds a camera preview and a frame-analysis use case from the fragment's aspect ratio and
 * rotation, binds both to the fragment's lifecycle with the given selector, and connects the
 * preview to the fragment's preview view. run writes preview, imageCapture and camera back into
 * the fragment, and analysis frames go to a FrameAnalyzer on the fragment's cameraExecutor. get
 * blocks until the provider future completes. Errors during binding are printed and swallowed,
 * while earlier failures are rethrown unchecked.
 */
package app.camera.preview;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.camerax.PreviewFragment;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;

public final class PreviewStartTask implements Runnable {
    public final PreviewFragment fragment;
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public final CameraSelector cameraSelector;

    public PreviewStartTask(PreviewFragment previewFragment, ListenableFuture<ProcessCameraProvider> providerFuture, CameraSelector selector) {
        this.fragment = previewFragment;
        this.cameraProviderFuture = providerFuture;
        this.cameraSelector = selector;
    }

    @Override
    public final void run() {
        try {
            // Blocks until the provider is available; if the future failed or was cancelled, get
            // throws here, and the outer catch rethrows the exception.
            ProcessCameraProvider cameraProvider = this.cameraProviderFuture.get();

            // Preview use case
            PreviewFragment previewFragment = this.fragment;
            // Target aspect ratio and rotation; setTargetResolution is not used, so the two cannot
            // clash.
            Preview.Builder previewBuilder = new Preview.Builder();
            previewBuilder.setTargetAspectRatio(previewFragment.aspectRatio);
            previewBuilder.setTargetRotation(previewFragment.rotation);
            Preview preview = previewBuilder.build();
            previewFragment.preview = preview;

            // Image analysis use case
            PreviewFragment analysisFragment = this.fragment;
            ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
            analysisBuilder.setTargetAspectRatio(analysisFragment.aspectRatio);
            analysisBuilder.setTargetRotation(analysisFragment.rotation);
            ImageAnalysis imageAnalysis = analysisBuilder.build();
            ExecutorService executor = analysisFragment.cameraExecutor;
            // cameraExecutor must be set before run; if it is null, checkNotNull throws a
            // NullPointerException before any use case is bound.
            Intrinsics.checkNotNull(executor);
            FrameAnalyzer analyzer = new FrameAnalyzer(analysisFragment);
            imageAnalysis.setAnalyzer(executor, analyzer);
            // The analysis use case is stored in the imageCapture field, and the bind call below
            // passes that field together with preview.
            analysisFragment.imageCapture = imageAnalysis;

            // Unbinds every use case before binding the new ones
            cameraProvider.unbindAll();

            try {
                PreviewFragment bindingFragment = this.fragment;
                // Binds both use cases with the fragment as lifecycle owner, so the camera follows
                // that lifecycle; the returned Camera is kept on the fragment.
                bindingFragment.camera = cameraProvider.bindToLifecycle(bindingFragment, this.cameraSelector, bindingFragment.preview, bindingFragment.imageCapture);
                PreviewFragment viewFragment = this.fragment;
                Preview boundPreview = viewFragment.preview;
                if (boundPreview != null) {
                    PreviewView previewView = viewFragment.previewCamera;
                    if (previewView != null) {
                        boundPreview.setSurfaceProvider(previewView.getSurfaceProvider());
                    } else {
                        // If this returns, throw null raises a NullPointerException, which the
                        // catch below prints like any other binding error.
                        Intrinsics.throwUninitializedPropertyAccessException("previewCamera");
                        throw null;
                    }
                }
            } catch (Exception e) {
                // These errors are only printed; if bindToLifecycle itself threw, the fragment's
                // camera field keeps its previous value.
                e.printStackTrace();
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
