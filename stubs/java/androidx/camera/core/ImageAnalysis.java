// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view), which Maven Central does not serve here.
// Only the members the app calls. The device has a back camera (CameraStandIn): its frames are the image it is aimed at.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private final int targetAspectRatio;
    private final Object analyzerLock = new Object();
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis(Builder builder) {
        super(builder.targetRotation);
        this.targetAspectRatio = builder.targetAspectRatio;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (analyzerLock) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    public void clearAnalyzer() {
        synchronized (analyzerLock) {
            this.executor = null;
            this.analyzer = null;
        }
    }

    /** Hands a frame of the bound camera to the analyser on its executor; false when there is none to take it. */
    boolean deliver(ImageProxy frame) {
        synchronized (analyzerLock) {
            if (analyzer == null) return false;
            Analyzer a = analyzer;
            try {
                executor.execute(() -> a.analyze(frame));
                return true;
            } catch (java.util.concurrent.RejectedExecutionException e) {
                return false;
            }
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_DEFAULT;
        private int targetRotation;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(this);
        }
    }
}
