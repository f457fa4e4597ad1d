// Stands in for CameraX's ImageAnalysis (camera-core, not served): hands the camera's frames to an analyzer on its executor.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Called by the camera for each frame. */
    public void deliver(ImageProxy frame) {
        if (analyzer != null) {
            executor.execute(() -> analyzer.analyze(frame));
        }
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
