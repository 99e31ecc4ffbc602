package app.camera.preview;

import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;
import androidx.camera.view.PreviewView;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.camerax.PreviewFragment;

import h.b.b.s;
import h.e.b.d1;
import h.e.b.o1;
import h.e.b.o_2;
import h.e.b.u1;
import h.e.b.w0;
import h.e.b.x1.l0;
import h.e.b.x1.s0;
import h.e.b.x1.z0;

import j.m.b.i_2;

import java.util.concurrent.ExecutorService;

/**
 * Builds both use cases from the fragment's screenAspectRatio and rotation, unbinds everything
 * already bound, then binds the new pair.
 */
public final class PreviewStartTask implements Runnable {
    public final PreviewFragment fragment;
    public final c.e.c.a.a.a cameraProviderFuture;
    public final w0 cameraSelector;

    public PreviewStartTask(PreviewFragment previewFragment, c.e.c.a.a.a providerFuture, w0 selector) {
        this.fragment = previewFragment;
        this.cameraProviderFuture = providerFuture;
        this.cameraSelector = selector;
    }

    @Override
    public final void run() {
        try {
            // Any failure from here on, checked or not, reaches the outer catch and is rethrown
            // unchanged.
            h.e.c.c_2 cameraProvider = (h.e.c.c_2) this.cameraProviderFuture.get();

            // Preview use case
            PreviewFragment previewFragment = this.fragment;
            z0 previewConfig;
            o1.b previewBuilder = new o1.b(previewConfig = z0.z());
            int aspectRatio = previewFragment.screenAspectRatio;
            l0.a aspectRatioOption = s0.b;
            Integer boxedAspectRatio = aspectRatio;
            l0.c_2 optional = l0.c_2.OPTIONAL;
            previewConfig.B(aspectRatioOption, optional, boxedAspectRatio);
            int rotation = previewFragment.rotation;
            z0 previewBuilderConfig = previewBuilder.a;
            l0.a rotationOption = s0.c;
            previewBuilderConfig.B(rotationOption, optional, rotation);
            // The aspect-ratio option and s0.d cannot both be set on one config. Only the aspect
            // ratio is set above, so this passes unless s0.d was already present.
            if (previewBuilder.a.d(aspectRatioOption, null) != null && previewBuilder.a.d(s0.d, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            o1 preview = new o1(previewBuilder.c());
            previewFragment.preview = preview;

            // Image analysis use case
            PreviewFragment analysisFragment = this.fragment;
            z0 analysisConfig;
            d1.c_2 analysisBuilder = new d1.c_2(analysisConfig = z0.z());
            // Same aspect ratio and rotation as the preview, so both use cases are requested with
            // matching targets.
            analysisConfig.B(aspectRatioOption, optional, analysisFragment.screenAspectRatio);
            int analysisRotation = analysisFragment.rotation;
            analysisBuilder.a.B(rotationOption, optional, analysisRotation);
            if (analysisBuilder.a.d(aspectRatioOption, null) != null && analysisBuilder.a.d(s0.d, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            d1 imageAnalysis = new d1(analysisBuilder.c());
            ExecutorService executor = analysisFragment.cameraExecutor;
            i_2.c(executor);
            FrameAnalyzer analyzer = new FrameAnalyzer(analysisFragment);
            // Under imageAnalysis.m, registration and the read and write of n happen as one step.
            // Only the first analyzer, when n is null, sets ACTIVE and calls i().
            synchronized (imageAnalysis.m) {
                imageAnalysis.l.f(executor, new o_2(imageAnalysis, analyzer));
                if (imageAnalysis.n == null) {
                    imageAnalysis.c_4 = u1.b.ACTIVE;
                    imageAnalysis.i();
                }
                imageAnalysis.n = analyzer;
            }
            analysisFragment.imageAnalyzer = imageAnalysis;

            // Unbinds every use case before binding the new ones
            s.e();
            LifecycleCameraRepository repository = cameraProvider.a;
            synchronized (repository.a) {
                for (LifecycleCameraRepository.a key : repository.b_3.keySet()) {
                    LifecycleCamera camera = repository.b_3.get(key);
                    synchronized (camera.a) {
                        CameraUseCaseAdapter adapter = camera.c;
                        adapter.m(adapter.f());
                    }
                    repository.f(camera.b());
                }
            }

            try {
                PreviewFragment bindingFragment = this.fragment;
                // If this throws, the catch below only prints it and camera keeps its previous
                // value.
                bindingFragment.camera = cameraProvider.a(bindingFragment, this.cameraSelector, bindingFragment.preview, bindingFragment.imageAnalyzer);
                PreviewFragment viewFragment = this.fragment;
                o1 boundPreview = viewFragment.preview;
                if (boundPreview != null) {
                    PreviewView previewView = viewFragment.previewCamera;
                    if (previewView != null) {
                        boundPreview.t(previewView.getSurfaceProvider());
                    } else {
                        // If i_2.k returns, throw null raises a NullPointerException, which the
                        // catch below prints like any other binding error.
                        i_2.k("previewCamera");
                        throw null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            // The original throwable propagates as is, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
